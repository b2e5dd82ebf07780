package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.CListGridView;

final class ErrorExitListener implements android.content.DialogInterface.OnClickListener {
	private GridLoadErrorDialog u;

	ErrorExitListener(GridLoadErrorDialog u) {
		this.u = u;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Choosing exit finishes the whole activity that hosts the grid view.
		CListGridView.getActivity(u.l.listView).finish();
	}
}
