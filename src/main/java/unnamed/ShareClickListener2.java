/*
 * Opens ShareActivity for the post on the detail page. It passes the page's action item, a title
 * formatted with the poster's name, the picture URL and a description built from the post's texts.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.ShareActivity;
import cn.ralrotra.client2605853.view.WeiboDetailPageView;

import java.util.ArrayList;

final class ShareClickListener2 implements View.OnClickListener {
	private WeiboDetailBinder binder;

	ShareClickListener2(WeiboDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View v){
		Intent share_intent = new Intent(binder.activity, ShareActivity.class);
		share_intent.putExtra("ActionItem", WeiboDetailPageView.getActionItem(binder.pageView));
		share_intent.putExtra("Title", String.format(
				WeiboDetailPageView.getActivity(binder.pageView).getString(R.string.info_shop_share),
				binder.detail.item.user.name));
		// An empty string is used when the post has no picture, so the extra is always present.
		share_intent.putExtra("ImageURL", binder.detail.item.picture != null ? binder.detail.item.picture.url : "");
		StringBuffer desc = new StringBuffer();
		// The content texts are joined with no separator: "Hi " and "there" give "Hi there", while
		// "Hi" and "there" give "Hithere".
		for (WeiboContent content : (ArrayList<WeiboContent>) binder.detail.item.contents)
			desc.append(content.text);
		share_intent.putExtra("Description", desc.toString());
		WeiboDetailPageView.getActivity(binder.pageView).startActivity(share_intent);
	}
}
