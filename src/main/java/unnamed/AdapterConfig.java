package unnamed;

/** What a list's adapter is built with beside its activity and items; the lists here need nothing more. */
public final class AdapterConfig {
}
