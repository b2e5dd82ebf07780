/*
 * Reads the status, UI control and action from the extras and shows a warning dialog with a single
 * button at once. The button and key events go to AlertDialogClickListener and DialogKeyListener,
 * which read the stored fields through the static getters.
 */
package cn.ralrotra.client2605853.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.ralrotra.client2605853.R;
import unnamed.ActionItem;
import unnamed.AlertDialogClickListener;
import unnamed.DialogKeyListener;

/**
 * The dialog of a failed load that offers an action (extras ReturnCode: the message, Status: the
 * failure is final, UIControl, ActionItem). Its button runs the action, or for a final failure
 * closes, reloads or goes home as UIControl says, through the result it returns (request 60234).
 */
public class AlertDialogActivity extends Activity {
	private boolean status;
	private int uiControl;
	private ActionItem actionItem;

	public static boolean getStatus(AlertDialogActivity activity){
		return activity.status;
	}
	public static int getUiControl(AlertDialogActivity activity){
		return activity.uiControl;
	}
	public static ActionItem getActionItem(AlertDialogActivity activity){
		return activity.actionItem;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// When the extras are missing, these default to false, 0 and null.
		status=getIntent().getBooleanExtra("Status",false);
		uiControl=getIntent().getIntExtra("UIControl",0);
		actionItem=(ActionItem)getIntent().getSerializableExtra("ActionItem");
		// The button shows the action's title when there is an action with a non-empty title, and
		// otherwise shows the ok string. For example, a null ActionItem gives R.string.ok.
		String button=actionItem==null||actionItem.title.equals("")?getString(R.string.ok):actionItem.title;
		new AlertDialog.Builder(this).setIcon(R.drawable.icon_warning).setTitle(R.string.common_dialog_title_warning)
				.setMessage(getIntent().getStringExtra("ReturnCode")).setPositiveButton(button,new AlertDialogClickListener(this))
				.setOnKeyListener(new DialogKeyListener(this)).setCancelable(false).show();
	}
}
