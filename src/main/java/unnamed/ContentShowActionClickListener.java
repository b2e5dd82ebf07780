/*
 * Handles a choice in the content page's result dialog. An index within the result's actions opens
 * that action. The index just past them starts the view's loadContent task on a new thread, unless
 * noRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.ContentShowView;

/**
 * 内容显示页的对话框点击监听器
 */
public final class ContentShowActionClickListener implements DialogInterface.OnClickListener {
	
	private ContentShowView contentView;
	/**
	 * Must match the result the dialog entries came from so that indices line up with actions.
	 */
	private LoadResult info;
	private CharSequence[] items;
	private Context context;

	public ContentShowActionClickListener(ContentShowView view, LoadResult info, Context context, CharSequence[] sequences) {
		this.contentView = view;
		this.info = info;
		this.context = context;
		this.items = sequences;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Index order is actions first, then refresh when noRetry is false. With 2 actions,
		// index 2 is refresh.
		if (which < this.info.actions.size()) {// 动作列表个数
			AlertHelper.openAction(this.context,
					(ActionItem) this.info.actions.get(which), null);
		} else if (which == this.info.actions.size() && !this.info.noRetry) {// 刷新
			// A new thread keeps the load off the UI thread that delivers the click.
			Thread th = new Thread(this.contentView.loadContent);
			th.start();
		} else {
			CharSequence[] feedbackItems = this.items;
		}
	}
	
}
