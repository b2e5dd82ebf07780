package unnamed;

/** How a list of a shop's screen shows its rows; handed to each BaseListAdapter it builds. */
public final class AdapterConfig {
}
