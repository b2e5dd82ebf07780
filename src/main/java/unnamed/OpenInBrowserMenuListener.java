/*
 * Menu action that opens the view's current web URL in an outside app through an ACTION_VIEW
 * intent; with no URL it does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.ralrotra.client2605853.view.ContentShowView;

public final class OpenInBrowserMenuListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView contentView;
	
	public OpenInBrowserMenuListener(ContentShowView view) {
		this.contentView = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		if (contentView.webUrl != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(contentView.webUrl));
			contentView.context.startActivity(intent);
		}
		// False leaves the menu event unconsumed.
		return false;
	}
	
}
