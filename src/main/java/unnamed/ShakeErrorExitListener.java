package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.CShakeView;

/** The shake error dialog's exit: closes the shake screen. */
final class ShakeErrorExitListener implements DialogInterface.OnClickListener {
	private ShakeErrorDialog dialog;

	ShakeErrorExitListener(ShakeErrorDialog dialog){
		this.dialog=dialog;
	}

	public void onClick(DialogInterface di,int which){
		CShakeView.getActivity(dialog.v).finish();
	}
}
