/*
 * Finishes the activity that CShakeView.getActivity returns for the error dialog's view. Which
 * button was pressed is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.view.CShakeView;

/** The shake error dialog's exit: closes the shake screen. */
final class ShakeErrorExitListener implements DialogInterface.OnClickListener {
	private ShakeErrorDialog errorDialog;

	ShakeErrorExitListener(ShakeErrorDialog errorDialog){
		this.errorDialog=errorDialog;
	}

	public void onClick(DialogInterface dialog,int which){
		CShakeView.getActivity(errorDialog.view).finish();
	}
}
