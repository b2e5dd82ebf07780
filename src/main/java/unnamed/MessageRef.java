/*
 * Serializable holder of one long id, which stays 0 until a caller sets it.
 */
package unnamed;

import java.io.Serializable;

/** What a row of the messages with a user refers to: its message's id. */
public class MessageRef implements Serializable {
	public long id;
}
