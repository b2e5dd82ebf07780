/*
 * Finish-button handler for the commodity load error dialog: it follows the dialog's task to the
 * detail view and finishes that view's activity, leaving the page.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.CommodityDetailPageView;

final class CommodityErrorExitListener implements
		android.content.DialogInterface.OnClickListener {
	private CommodityErrorDialog dialog;

	CommodityErrorExitListener(CommodityErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		CommodityDetailPageView.getActivity(
                this.dialog.task.detailView)
				.finish();
	}
}
