/*
 * Background job that fetches shake list info at the view's image size and keeps only its first
 * content item. It then posts the view's update task to the handler; a failed status or any
 * exception calls onLoadFailed instead.
 */
package unnamed;

import cn.ralrotra.client2605853.view.CShakeView;

/**
 * 加载摇一摇数据
 */
public final class ShakeLoadTask implements Runnable {
	private CShakeView view;

	public ShakeLoadTask(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			CShakeView.setLoading(this.view, true);
			// 调用后台方法获取Shake数据
			CShakeView.setListInfo(this.view, AppUtil.loadListInfo(CShakeView.getActivity(this.view),
					CShakeView.getActionItem(this.view), "",
					0, CShakeView.getImageSize(this.view), false));
			if (CShakeView.getListInfo(this.view).status.success) {
				// 只取第一条记录
				CShakeView.setContentItem(this.view,
						(ContentItem) CShakeView.getListInfo(this.view).contentItems.get(0));
				CShakeView.getHandler(this.view).post(CShakeView.getUpdateTask(this.view));
			} else
				view.onLoadFailed();
		} catch (Exception e) {
			e.printStackTrace();
			view.onLoadFailed();
		}
	}
}
