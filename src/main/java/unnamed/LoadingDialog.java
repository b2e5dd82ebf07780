/*
 * create builds a cancelable ProgressDialog with the loading message. The private constructor
 * keeps callers on create, so the message is always set.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.ralrotra.client2605853.R;

/**
 * The "loading" spinner shown while an action's data is fetched.
 */
public final class LoadingDialog extends ProgressDialog {
	private LoadingDialog(Context context){
		super(context);
	}

	public static LoadingDialog create(Context context){
		LoadingDialog dialog=new LoadingDialog(context);
		dialog.setMessage(context.getString(R.string.loading));
		dialog.setCancelable(true);
		return dialog;
	}
}
