/*
 * Starts ImageViewDialogActivity from the binder's activity when tapped, passing the item's
 * picture URL as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.ImageViewDialogActivity;

final class ImageViewClickListener2 implements View.OnClickListener
	{
		private WeiboDetailBinder owner;
		private WeiboItem item;
		
		ImageViewClickListener2(WeiboDetailBinder binder, WeiboItem item)
		{
			owner = binder;
			this.item = item;
		}
		
		public final void onClick(View v)
		{
			Intent intent = new Intent(
					owner.activity, ImageViewDialogActivity.class);
			// Requires the item to have a picture; a null picture throws here.
			intent.putExtra("SourceID", item.picture.url);
			owner.activity.startActivity(intent);
		}
	}
