/*
 * Only a mutable list; callers fill it and index into it themselves.
 */
package unnamed;

import java.util.ArrayList;

/** The actions of the page shown, which its links name by index. */
public final class ActionSource {
	public ArrayList actions=new ArrayList();
}
