/*
 * Opens the forwardAction of the post the binder shows, in the binder's activity, with no
 * listener.
 */
package unnamed;

import android.view.View;

/** The post page's forward button: opens the post's forwardAction. */
final class ForwardActionClickListener implements View.OnClickListener {
	private WeiboDetailBinder binder;

	ForwardActionClickListener(WeiboDetailBinder binder){
		this.binder=binder;
	}

	@Override
	public final void onClick(View v){
		AlertHelper.openAction(binder.activity,binder.detail.forwardAction,null);
	}
}
