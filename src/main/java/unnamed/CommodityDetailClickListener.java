/*
 * Handles a choice in the detail page's result dialog. The dialog lists one entry per action and
 * then a refresh entry when noRetry is false. An index within the actions opens that action, and
 * the index just past them reruns the page's load task on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.CommodityDetailPageView;

/**
 * 商品详情页面的对话框点击监听器
 */
public final class CommodityDetailClickListener implements DialogInterface.OnClickListener {
	
	private CommodityDetailPageView detailView;
	/**
	 * Must be the same result the dialog's entries were built from, or indices map to the wrong
	 * action.
	 */
	private LoadResult dialogInfo;
	private CharSequence[] items;
	private Context context;

	public CommodityDetailClickListener(CommodityDetailPageView view, LoadResult info, Context context, CharSequence[] sequences) {
		this.detailView = view;
		this.dialogInfo = info;
		this.context = context;
		this.items = sequences;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Dialog order is one entry per action, then refresh when noRetry is false. With 3
		// actions, index 3 is refresh.
		if (which < this.dialogInfo.actions.size()) {// 动作列表个数
			AlertHelper.openAction(this.context, (ActionItem) this.dialogInfo.actions.get(which), null);
		} else if (which == this.dialogInfo.actions.size() && !this.dialogInfo.noRetry) {// 刷新
			// A new thread keeps the load off the UI thread that delivers dialog clicks.
			Thread th = new Thread(CommodityDetailPageView.getLoadTask(this.detailView));
			th.start();
		} else {
			CharSequence[] feedbackItems = this.items;
		}
	}
	
}
