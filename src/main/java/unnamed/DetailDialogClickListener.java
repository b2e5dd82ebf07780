/*
 * Maps a dialog item index onto a LoadResult's actions. An index below actions.size() opens that
 * action. The index equal to the size starts the view's load runnable on a new thread, unless the
 * result is fatal.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.WeiboDetailPageView;

public final class DetailDialogClickListener implements DialogInterface.OnClickListener {
	private WeiboDetailPageView view;
	private LoadResult pageData;
	private Context context;
	private CharSequence[] sequences;
	
	public DetailDialogClickListener(WeiboDetailPageView view, LoadResult pageData, Context context, CharSequence[] sequences) {
		this.view = view;
		this.pageData = pageData;
		this.context = context;
		this.sequences = sequences;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if(which < this.pageData.actions.size()) {
			AlertHelper.openAction(this.context, (ActionItem)this.pageData.actions.get(which), null);
		}
		else if(which == this.pageData.actions.size() && !this.pageData.fatal) {
			(new Thread(WeiboDetailPageView.getLoadRunnable(this.view))).start();
		}
		else {
			CharSequence[] sequences = this.sequences;
		}
	}
}
