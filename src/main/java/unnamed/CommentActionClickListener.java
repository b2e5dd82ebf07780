/*
 * Opens the comment action of the post the binder shows. It reads binder.detail when the click
 * happens, not when the listener was made.
 */
package unnamed;

import android.view.View;

/** The post page's comment button: opens the post's commentAction. */
final class CommentActionClickListener implements View.OnClickListener {
	private WeiboDetailBinder binder;

	CommentActionClickListener(WeiboDetailBinder binder){
		this.binder=binder;
	}

	@Override
	public final void onClick(View v){
		AlertHelper.openAction(binder.activity,binder.detail.commentAction,null);
	}
}
