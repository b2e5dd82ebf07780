/*
 * Builds a vertical form in code: a message field, then submit and cancel buttons.
 * ArgueSubmitListener and ArgueCancelListener act on the order, the typed text and the progress
 * dialog through the static getters.
 */
package cn.ralrotra.client2605853;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.ActionItem;
import unnamed.ArgueCancelListener;
import unnamed.ArgueSubmitListener;

/**
 * The appeal against an order (action 234; extra "ActionItem", whose actionParam names the order):
 * the typed message is sent, and the screen closes with 60235 once the server took it.
 */
public class WeShopArgueActivity extends Activity {
	private ActionItem orderInfo;
	private EditText msgInput;
	private ProgressDialog progressDialog;

	public static ActionItem getOrderInfo(WeShopArgueActivity activity){
		return activity.orderInfo;
	}
	public static EditText getMsgInput(WeShopArgueActivity activity){
		return activity.msgInput;
	}
	public static ProgressDialog getProgressDialog(WeShopArgueActivity activity){
		return activity.progressDialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The extra must be present, because its title is read on the next line.
		orderInfo=(ActionItem)getIntent().getSerializableExtra("ActionItem");
		setTitle(orderInfo.title);
		LinearLayout layout=new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		msgInput=new EditText(this);
		msgInput.setHint(R.string.argue_hint);
		layout.addView(msgInput);
		Button submit=new Button(this);
		submit.setText(R.string.argue_submit);
		submit.setOnClickListener(new ArgueSubmitListener(this));
		layout.addView(submit);
		Button cancel=new Button(this);
		cancel.setText(R.string.argue_cancel);
		cancel.setOnClickListener(new ArgueCancelListener(this));
		layout.addView(cancel);
		setContentView(layout);
		// Created here but not shown. The submit code reaches it through getProgressDialog.
		progressDialog=new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.argue_sending));
	}
}
