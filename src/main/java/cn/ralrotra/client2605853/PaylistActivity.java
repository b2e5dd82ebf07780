/*
 * Shows a dialog that lists the pay items, with a Cancel button whose listener receives the
 * activity. The adapter reads payItems through the activity. resultHandler is created before the
 * list is shown. The static accessors let code outside the class read and set the pay response and
 * the progress dialog.
 */
package cn.ralrotra.client2605853;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.PayItem;
import unnamed.PayResponse;
import unnamed.PaylistAdapter;
import unnamed.PaylistDismissListener;
import unnamed.PaylistResultHandler;

/**
 * Paying for a server action (action 18, extra ActionItem): its pay methods in a dialog, a row a
 * method whose logo index is its pay type (1 Alipay, 2 UnionPay); paid or cancelled, the screen
 * answers the action's uiControl.
 */
public class PaylistActivity extends Activity {
	/**
	 * Filled in onCreate, in order: Alipay with code 1, then UnionPay with code 2.
	 */
	public ArrayList payItems=new ArrayList();
	public ActionItem payItem;
	private PayResponse payInfo;
	private ProgressDialog progressDialog;
	private PaylistResultHandler resultHandler;

	public static PayResponse getPayInfo(PaylistActivity activity){
		return activity.payInfo;
	}
	public static PayResponse setPayResponse(PaylistActivity activity,PayResponse payInfo){
		activity.payInfo=payInfo;
		return payInfo;
	}
	public static ProgressDialog setProgressDialog(PaylistActivity activity,ProgressDialog progressDialog){
		activity.progressDialog=progressDialog;
		return progressDialog;
	}
	/** The handler that the payment service answers (PayGetTask hands it on with the order). */
	public static PaylistResultHandler getOrderId(PaylistActivity activity){
		return activity.resultHandler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The ActionItem extra must be present, because its title becomes the dialog's title.
		payItem=(ActionItem)getIntent().getSerializableExtra("ActionItem");
		resultHandler=new PaylistResultHandler(this);
		payItems.add(new PayItem(this,getString(R.string.pay_alipay),1));
		payItems.add(new PayItem(this,getString(R.string.pay_unionpay),2));
		ListView list=new ListView(this);
		list.setAdapter(new PaylistAdapter(this,this));
		// Not cancelable, so Back and touches outside the dialog leave it open.
		new AlertDialog.Builder(this).setTitle(payItem.title).setView(list).setCancelable(false)
				.setNegativeButton(R.string.cancel,new PaylistDismissListener(this)).show();
	}

	/** Closes the progress dialog of a payment, if one shows. */
	public void dismissLoading(){
		// Does nothing when no progress dialog has been set or it is already hidden.
		if(progressDialog!=null&&progressDialog.isShowing())
			progressDialog.dismiss();
	}
}
