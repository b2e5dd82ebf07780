/*
 * Serializable wrapper holding one address string, stored as given.
 */
package unnamed;

import java.io.Serializable;

/**
 * A web address: the page that a module page's search opens, or a content's picture.
 */
public final class UrlSource implements Serializable {
	public String url;

	public UrlSource(String url){
		this.url=url;
	}
}
