/*
 * Plain holder filled by its users. No field is set here, so numbers read 0 and texts read null
 * until assigned.
 */
package unnamed;

/**
 * One piece of new content announced by the server, by push or by the background check.
 */
public final class PushMessage {
	public int scid;
	public int softId;
	public long newLastId;
	public String newContent;
	public int zhuiType;
	public int zhuiId;
}
