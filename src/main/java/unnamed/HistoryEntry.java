/*
 * Holds one back-stack address, with flags that tell a content link from an original web address.
 */
package unnamed;

/** A page that back returns to: a content item (its link, "content:NavID") or an original web address. */
public final class HistoryEntry {
	public String url;
	public boolean content;
	public boolean orgUrl;

	public HistoryEntry(String url,boolean content,boolean orgUrl){
		this.url=url;
		this.content=content;
		this.orgUrl=orgUrl;
	}
}
