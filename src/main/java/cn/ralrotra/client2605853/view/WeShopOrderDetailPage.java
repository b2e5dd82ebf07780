/*
 * Shows an order's details as a stack of text lines followed by one button per action. load stores
 * the activity and the result, makes a new OrderDetailResultListener the activity's result
 * listener, and draws. onDetailLoaded always rebuilds every child from detailResult, so after
 * setDetailResult replaces the result it can be called again to redraw.
 */
package cn.ralrotra.client2605853.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import unnamed.ActionItem;
import unnamed.AlertHelper;
import unnamed.OrderDetailLoader;
import unnamed.OrderDetailResult;
import unnamed.OrderDetailResultListener;
import unnamed.OrderItem;

/**
 * The detail of an order (action 233, loaded by OrderDetailLoadTask): title, status, time, each
 * product with its price, the total, the address, and a button for each of its actions.
 */
public class WeShopOrderDetailPage extends LinearLayout {
	private BaseActivity activity;
	private Handler handler=new Handler();
	private OrderDetailResult detailResult;
	private OrderDetailLoader loader=new OrderDetailLoader(this);

	public static BaseActivity getActivity(WeShopOrderDetailPage page){
		return page.activity;
	}
	public static Handler getHandler(WeShopOrderDetailPage page){
		return page.handler;
	}
	public static OrderDetailResult getDetailResult(WeShopOrderDetailPage page){
		return page.detailResult;
	}
	public static OrderDetailResult setDetailResult(WeShopOrderDetailPage page,OrderDetailResult result){
		page.detailResult=result;
		return result;
	}
	public static OrderDetailLoader getLoader(WeShopOrderDetailPage page){
		return page.loader;
	}
	public static void showMessage(WeShopOrderDetailPage page,Context context,String message){
		// A null button listener means OK only closes the dialog.
		new AlertDialog.Builder(context).setTitle(R.string.error).setMessage(message).setPositiveButton(R.string.ok,null).show();
	}

	public WeShopOrderDetailPage(Context context){
		super(context);
		setOrientation(VERTICAL);
	}

	/** Shows a loaded order. */
	public void load(BaseActivity activity,OrderDetailResult result){
		this.activity=activity;
		this.detailResult=result;
		// Installed before the buttons are drawn, so the first click already uses it.
		activity.resultListener=new OrderDetailResultListener(this);
		onDetailLoaded();
	}

	/** Shows the order held. */
	public void onDetailLoaded(){
		// Every child is removed first, so a redraw never duplicates lines or buttons.
		removeAllViews();
		// A missing result or order leaves the page empty.
		if(detailResult==null||detailResult.order==null)
			return;
		addText(detailResult.order.title);
		addText(detailResult.order.statusText);
		addText(detailResult.order.time.format());
		for(Object product:detailResult.order.products)
			addText(((OrderItem)product).title+"  "+((OrderItem)product).price);
		addText(getContext().getString(R.string.order_total)+": "+detailResult.total);
		addText(detailResult.address);
		// One button per action, in the order of the list.
		for(Object action:detailResult.order.actions){
			// final so the click listener below can capture it.
			final ActionItem item=(ActionItem)action;
			Button button=new Button(getContext());
			button.setText(item.title);
			button.setOnClickListener(new OnClickListener(){
				public void onClick(View v){
					// activity.resultListener is read when the button is clicked, so a listener
					// set after drawing is the one used.
					AlertHelper.openAction(activity,item,activity.resultListener,null,null);
				}
			});
			addView(button);
		}
	}

	/**
	 * Appends a plain TextView at the bottom, so lines appear in the order of the calls.
	 */
	private void addText(String text){
		TextView view=new TextView(getContext());
		view.setText(text);
		addView(view);
	}
}
