/*
 * Marks a row only by a non-empty title; every other field keeps WeiboItem's empty defaults.
 */
package unnamed;

/** The "more" row at the end of a tab's list of a post page. */
public final class TitleItem extends WeiboItem {
	public TitleItem(String title){
		this.title=title;
	}
}
