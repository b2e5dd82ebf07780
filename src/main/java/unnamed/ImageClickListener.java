/*
 * Opens the tapped post's picture in ImageViewDialogActivity, passing the picture URL as
 * "SourceID". WeiboDetailBinder attaches this listener only when the post has a non-empty picture
 * URL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.ImageViewDialogActivity;

final class ImageClickListener implements View.OnClickListener {
	private WeiboDetailBinder binder;
	private WeiboItem item;

	ImageClickListener(WeiboDetailBinder binder, WeiboItem item) {
		this.binder = binder;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(binder.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.picture.url);
		binder.activity.startActivity(intent);
	}
}
