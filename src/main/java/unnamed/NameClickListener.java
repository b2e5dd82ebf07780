/*
 * Both constructors keep only the item, so it behaves the same for a post binder and a row
 * adapter. A click opens item.user.action through the view's context, or does nothing when that
 * action is null.
 */
package unnamed;

import android.view.View;

/**
 * A tap on a post's or a row's author (avatar or name): opens the author's action, if the server
 * gives one.
 */
final class NameClickListener implements View.OnClickListener {
	private WeiboItem item;

	NameClickListener(WeiboDetailBinder binder,WeiboItem item){
		this.item=item;
	}

	NameClickListener(WeiboDetailAdapter adapter,WeiboItem item){
		this.item=item;
	}

	@Override
	public final void onClick(View v){
		if(item.user.action!=null)
			AlertHelper.openAction(v.getContext(),item.user.action,null);
	}
}
