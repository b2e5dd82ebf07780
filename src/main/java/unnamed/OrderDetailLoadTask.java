/*
 * Fetches an order's details on a background thread through AppUtil.loadOrderDetail, keyed by the
 * action item's actionParam, while a loading dialog shown at construction stays up until
 * onPostExecute. On success the result is either passed with the action item's fields as extras to
 * a new BaseActivity or drawn into a WeShopOrderDetailPage added to the given container, depending
 * on launchMode; a failed status shows an error alert.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.component.LayoutRelative;
import cn.ralrotra.client2605853.view.WeShopOrderDetailPage;

/**
 * 加载订单详情
 * 
 */
public final class OrderDetailLoadTask extends AsyncTask{
	
	/** LoadingView */
	private LoadingDialog loadingDialog;
	
	private Context context;
	
	/** 行为控制项数据 */
	private ActionItem actionItem;
	
	/** 应用跳转方式  0:直接跳转 1:有返回  -1:显示为Widget*/
	private int launchMode;
	
	/** 内部导航集合 */
	private InnerItem innerItem;

	/**
	 * Set on the background thread by loadOrderDetail and read in onPostExecute, so it holds the
	 * same object that arrives there as result.
	 */
	private OrderDetailResult orderResult;
	/** WidgetList */
	private LayoutRelative container;
	
	/** WidgetList Layout */
	private RelativeLayout.LayoutParams layoutParam;
	
	@Override
	protected Object doInBackground(Object... params) {
		return loadOrderDetail();
	}
	
	@Override
	protected void onPostExecute(Object result) {
		
		OrderDetailResult orderDetailResult = (OrderDetailResult) result;
		
		// A null result, from a thrown load or a null return, skips straight to dismissing the
		// dialog.
		if (orderDetailResult != null) {
			if (orderDetailResult.status.success) {
				// Modes 0 and 1 open BaseActivity; any negative value, such as -1, embeds the page
				// instead. A value of 2 or more builds the intent but starts nothing.
				if (launchMode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("OrderDetailInfo", orderResult);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory the opened activity is not kept in the back stack.
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (launchMode == 0) {
						context.startActivity(intent);
					} else if (launchMode == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					WeShopOrderDetailPage view = new WeShopOrderDetailPage(context);
					view.setLayoutParams(layoutParam);
					view.load((BaseActivity) context, orderResult);
					container.addView(view);
				}
			} else {
				AlertHelper.showError((BaseActivity) context, orderDetailResult.status.message, orderDetailResult.status);
			}
		}
		
		// Reached on every path, so the dialog from the constructor always closes.
		loadingDialog.dismiss();
		
		super.onPostExecute(result);
	}
	
	/**
	 * 创建任务
	 * 
	 * @param context Context
	 * @param actionItem 行为控制项数据
	 * @param launchMode 跳转方式(-1:显示为Widget)
	 * @param innerItem 内部导航集合
	 * @param widgetList Layout
	 * @param listLayoutParam Layout Param
	 */
	public OrderDetailLoadTask(Context context, ActionItem actionItem, int launchMode,
			InnerItem innerItem, LayoutRelative widgetList,
			RelativeLayout.LayoutParams listLayoutParam) {
		
		this.context = context;
		this.actionItem = actionItem;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = widgetList;
		this.layoutParam = listLayoutParam;
		
		//显示LoadingView
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}
	
	private OrderDetailResult loadOrderDetail(){
		try {
			orderResult = AppUtil.loadOrderDetail(context, actionItem.actionParam);
		} catch (Exception e) {
		     
		  e.printStackTrace();
		  
		  loadingDialog.dismiss();
		  AlertHelper.showError((Activity) context, e.getMessage(), null);
		}
		// Stays null if the load threw before orderResult was assigned.
		return orderResult;
	}
	private Intent intent;
}
