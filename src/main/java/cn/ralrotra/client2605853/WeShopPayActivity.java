/*
 * Inflates weshop_pay and reads the order extras. It then fills payItems with two pay methods (pay
 * types 1 and 2) before handing the activity to WeShopPayAdapter. The helpers read the ids, the
 * request code and the result handler through static getters, and store the payment response and
 * the progress dialog through the setters. dismissLoading closes that dialog once a payment
 * finishes.
 */
package cn.ralrotra.client2605853;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.PayConfirmListener;
import unnamed.PayResponse;
import unnamed.WeShopPayAdapter;
import unnamed.WeShopPayItem;
import unnamed.WeShopPayResultHandler;

/**
 * Paying for the orders just made (extras TIDs, the trade ids; TID, toUID, the seller, and
 * requestCode from a caller that passes them): a row a pay method, whose logo index is its pay
 * type (1 Alipay, 2 UnionPay); give up asks to confirm, then opens the finish page.
 */
public class WeShopPayActivity extends Activity {
	/**
	 * Filled in onCreate before the adapter is set. The adapter is given the activity rather than
	 * this list.
	 */
	public ArrayList payItems=new ArrayList();
	private String orderIds;
	private long orderId;
	private long toUid;
	private int requestCode;
	private PayResponse payInfo;
	private ProgressDialog progressDialog;
	private WeShopPayResultHandler resultHandler;

	public static String getOrderIds(WeShopPayActivity activity){
		return activity.orderIds;
	}
	public static long getOrderId(WeShopPayActivity activity){
		return activity.orderId;
	}
	public static long getToUid(WeShopPayActivity activity){
		return activity.toUid;
	}
	public static int getRequestCode(WeShopPayActivity activity){
		return activity.requestCode;
	}
	public static PayResponse getPayInfo(WeShopPayActivity activity){
		return activity.payInfo;
	}
	public static PayResponse setPayResponse(WeShopPayActivity activity,PayResponse payInfo){
		activity.payInfo=payInfo;
		return payInfo;
	}
	public static ProgressDialog setProgressDialog(WeShopPayActivity activity,ProgressDialog progressDialog){
		activity.progressDialog=progressDialog;
		return progressDialog;
	}
	/** The handler that the payment service answers (WeShopPayTask hands it on with the order). */
	public static WeShopPayResultHandler getCheckOrderIds(WeShopPayActivity activity){
		return activity.resultHandler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_pay);
		orderIds=getIntent().getStringExtra("TIDs");
		// Both ids default to 0 when the caller passes none.
		orderId=getIntent().getLongExtra("TID",0);
		toUid=getIntent().getLongExtra("toUID",0);
		// Falls back to 60234 when the caller passes no requestCode.
		requestCode=getIntent().getIntExtra("requestCode",60234);
		// Created once per onCreate; getCheckOrderIds returns this handler.
		resultHandler=new WeShopPayResultHandler(this);
		payItems.add(new WeShopPayItem(this,getString(R.string.pay_alipay),1));
		payItems.add(new WeShopPayItem(this,getString(R.string.pay_unionpay),2));
		((ListView)findViewById(R.id.pay_list)).setAdapter(new WeShopPayAdapter(this,this));
		findViewById(R.id.pay_give_up).setOnClickListener(new PayConfirmListener(this));
	}

	/** Closes the progress dialog of a payment, if one shows. */
	public void dismissLoading(){
		// progressDialog stays null until setProgressDialog is called, so calling this before any
		// payment does nothing.
		if(progressDialog!=null&&progressDialog.isShowing())
			progressDialog.dismiss();
	}
}
