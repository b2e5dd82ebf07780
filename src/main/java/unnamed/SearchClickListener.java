/*
 * Click handler that URL-encodes the search box text and substitutes it for every {zhuiword} in
 * config.searchUrl. It then opens the result as a URL action on the host activity. Any exception
 * is printed and the click has no other effect.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements View.OnClickListener{
	private ModulePageLayout layout;
	private SearchBoxLayout searchBox;
	private LayoutConfig config;
	
	public SearchClickListener(ModulePageLayout layout,SearchBoxLayout searchBox,LayoutConfig config){
		this.layout = layout;
		this.searchBox = searchBox;
		this.config = config;
	}
	public final void onClick(View v) {
		String keyword;
		try {
			keyword = URLEncoder.encode(searchBox.input.getText().toString());
			String url = config.searchUrl;
			url = url.replace("{zhuiword}", keyword);
			UrlSource source = new UrlSource(url);
			ActionItem action = new ActionItem(source);
			AlertHelper.openAction(ModulePageLayout.getHostActivity(layout), action,
					null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
