package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.CommodityDetailPageView;

final class CommodityRetryListener implements
		android.content.DialogInterface.OnClickListener {
	private CommodityErrorDialog d;

	CommodityRetryListener(CommodityErrorDialog d) {
		this.d = d;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Retry shows the loading dialog again and runs the view's load task on a new thread; the
		// task loads only if the loading flag is clear.
		CommodityDetailPageView.getLoadingDialog(
                this.d.u.detailView).show();
		new Thread(CommodityDetailPageView.getLoadTask(
                this.d.u.detailView)).start();
	}
}
