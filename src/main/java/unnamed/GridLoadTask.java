/*
 * Background job that fetches the grid's list info for the view's current data page, passes the
 * view's from-cache flag, and stores the result on the view. A failed status is posted to the
 * handler for doListInfoFailed, while a good one goes to doListInfoSuccess on this thread. An
 * exception dismisses the progress dialog, clears the loading flag and posts a
 * GridLoadErrorDialog.
 */
package unnamed;

import cn.ralrotra.client2605853.view.CListGridView;

// 加载网格数据线程
public final class GridLoadTask implements Runnable {
	final CListGridView listView;

	public GridLoadTask(CListGridView listView) {
		this.listView = listView;
	}

	// 重载后台线程运行方法
	@Override
	public final void run() {
		CListGridView.setLoading(listView, true);
		try {
			// 读取列表数据
			CListGridView.setListInfo(listView, AppUtil.loadListInfo(CListGridView.getActivity(listView),
					CListGridView.getActionItem(listView), "", CListGridView.getDataPage(listView), 0,
					CListGridView.isFromCache(listView)));
			// Refreshing is cleared only after a load returns; an exception leaves the flag as it
			// was.
			CListGridView.setRefreshing(listView, false);
			if (!CListGridView.getListInfo(listView).status.success) {
				// 在主线程中处理加载结果
				LoadResult result = CListGridView.getListInfo(listView).status;
				String text = CListGridView.getListInfo(listView).status.message;
				(CListGridView.getHandler(listView)).post(new GridLoadSuccess(this, result, text));
			} else {
				CListGridView.doListInfoSuccess(listView);
			}
		} catch (Exception e) {
			CListGridView.getProgressDialog(listView).dismiss();
			CListGridView.setLoading(listView, false);

			(CListGridView.getHandler(listView)).post(new GridLoadErrorDialog(this, e));
		}
	}
}
