/*
 * Holds only the numeric id the server gave a stored picture.
 */
package unnamed;

/** An uploaded picture as the server names it. */
public final class PicInfo {
	public int id;

	public PicInfo(int id){
		this.id=id;
	}
}
