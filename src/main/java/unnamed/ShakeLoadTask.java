package unnamed;

import cn.ralrotra.client2605853.view.CShakeView;

/**
 * 加载摇一摇数据
 */
public final class ShakeLoadTask implements Runnable {
	private CShakeView v;

	public ShakeLoadTask(CShakeView v) {
		this.v = v;
	}

	@Override
	public final void run() {
		try {
			// The loading flag is set before the request; the UI updater clears it once a result
			// is shown.
			CShakeView.setLoading(this.v, true);
			// 调用后台方法获取Shake数据
			CShakeView.setListInfo(this.v, AppUtil.loadListInfo(CShakeView.getActivity(this.v),
					CShakeView.getActionItem(this.v), "",
					0, CShakeView.getImageSize(this.v), false));
			// Only the first content item is kept; an empty list throws, and the catch calls
			// onLoadFailed.
			if (CShakeView.getListInfo(this.v).status.success) {
				// 只取第一条记录
				CShakeView.setContentItem(this.v,
						(ContentItem) CShakeView.getListInfo(this.v).contentItems.get(0));
				// The UI update is posted to the handler so the views change on its thread.
				CShakeView.getHandler(this.v).post(CShakeView.getUpdateTask(this.v));
			} else
				v.onLoadFailed();
		} catch (Exception e) {
			e.printStackTrace();
			v.onLoadFailed();
		}
	}
}
