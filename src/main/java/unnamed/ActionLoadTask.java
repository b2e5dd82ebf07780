/*
 * Loads an ActionView's content on a background thread, then passes the outcome to the view's
 * handler. An unsuccessful result goes to ShowResultTask and an exception goes to
 * ErrorDialogTask2. The progress dialog is dismissed on every path.
 */
package unnamed;

import cn.ralrotra.client2605853.view.ActionView;

/**
 * 采收器加载常规内容线程任务
 */
public final class ActionLoadTask implements Runnable {
	
	final ActionView actionView;

	/**
	 * 构造方法
	 * @param view 采收器
	 */
	public ActionLoadTask(ActionView view) {
		actionView = view;
	}

	/**
	 * 开始执行
	 */
	@Override
	public final void run() {
		try {
			ActionView.setContent(actionView, AppUtil.loadActionContent(ActionView.getActivity(actionView), ActionView.getAction(actionView).zid, ActionView.getAction(actionView).actionId, ActionView.getAction(actionView).sourceId, ActionView.getAction(actionView).extraParams, ActionView.getAction(actionView), false));
			ActionView.getProgressDialog(actionView).dismiss();
			// On success the view is shown and marked ready here; on the other paths the posted
			// task marks it ready.
			if (!ActionView.getContent(actionView).result.success) {
				final LoadResult result = ActionView.getContent(actionView).result;
				actionView.handler.post(new ShowResultTask(this, result));
			} else {
				ActionView.showContent(actionView);
				ActionView.setReady(actionView, true);
			}
		} catch (Exception err) {
			ActionView.getProgressDialog(actionView).dismiss();
			actionView.handler.post(new ErrorDialogTask2(this, err));
		}
	}
	
}
