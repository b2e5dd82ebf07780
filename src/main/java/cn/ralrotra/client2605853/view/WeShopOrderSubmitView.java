/*
 * Shows a buy-now order and loads its freight and coupon. bind parses the action's parameters into
 * orderParams, specParam and purchaseParam, inflates the layout, and only then starts
 * OrderSubmitPage's load. setSubmitResult fills the item, freight and coupon lines and works out
 * total again from the result's goodsTotal and the freight and discount fields. Those fields
 * change only through their setters, so they count in the total only if they were set before
 * setSubmitResult runs.
 */
package cn.ralrotra.client2605853.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import unnamed.ActionItem;
import unnamed.DismissClickListener;
import unnamed.OrderParams;
import unnamed.OrderSubmitPage;
import unnamed.OrderSubmitResult;
import unnamed.TextPair;

/**
 * Buying an item now (action 230, params "?ItemID=..&SkuID=..&BuyCount=.."): the item and its
 * count, the freight, the coupon and the total, which follows the freight and the coupon loaded.
 */
public class WeShopOrderSubmitView extends LinearLayout {
	private BaseActivity activity;
	private OrderParams orderParams=new OrderParams();
	/**
	 * Empty by default, so a parameter missing from actionParam leaves "".
	 */
	private String purchaseParam="";
	private String specParam="";
	private OrderSubmitResult submitResult;
	private String currencySymbol="";
	/**
	 * After setSubmitResult this is goodsTotal plus freight plus discount. The add and subtract
	 * helpers change it later without updating totalView.
	 */
	private double total;
	private double freight;
	private double discount;
	private Handler handler=new Handler();
	private TextView totalView;
	/**
	 * Set in bind; setSubmitResult reads views from it, so it fails with a NullPointerException
	 * before bind.
	 */
	private View page;

	public WeShopOrderSubmitView(Context context){
		super(context);
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView view){
		return view.activity;
	}
	public static OrderParams getOrderParams(WeShopOrderSubmitView view){
		return view.orderParams;
	}
	public static String getPurchaseParam(WeShopOrderSubmitView view){
		return view.purchaseParam;
	}
	public static String getSpecParam(WeShopOrderSubmitView view){
		return view.specParam;
	}
	public static Handler getHandler(WeShopOrderSubmitView view){
		return view.handler;
	}
	public static TextView getTotalView(WeShopOrderSubmitView view){
		return view.totalView;
	}
	public static String getCurrencySymbol(WeShopOrderSubmitView view){
		return view.currencySymbol;
	}
	public static double getTotal(WeShopOrderSubmitView view){
		return view.total;
	}
	public static double addToTotal(WeShopOrderSubmitView view,double amount){
		view.total+=amount;
		return view.total;
	}
	public static double subtractFromTotal(WeShopOrderSubmitView view,double amount){
		view.total-=amount;
		return view.total;
	}
	public static double getFreight(WeShopOrderSubmitView view){
		return view.freight;
	}
	public static double setFreight(WeShopOrderSubmitView view,double freight){
		view.freight=freight;
		return freight;
	}
	public static double getDiscount(WeShopOrderSubmitView view){
		return view.discount;
	}
	public static double setDiscount(WeShopOrderSubmitView view,double discount){
		view.discount=discount;
		return discount;
	}

	/** Keeps the loaded order and shows its item, freight and coupon; the total is its goods with the freight and discount counted so far. */
	public static OrderSubmitResult setSubmitResult(WeShopOrderSubmitView view,OrderSubmitResult result){
		view.submitResult=result;
		view.currencySymbol=result.currency;
		((TextView)view.page.findViewById(R.id.submit_title)).setText(result.title+" x "+result.count);
		((TextView)view.page.findViewById(R.id.submit_freight)).setText(view.activity.getString(R.string.order_freight)+": "
				+(result.freight.state>0&&result.freight.price!=null?result.freight.price.format():result.freight.message));
		// Without a coupon discount the coupon line is left as the layout has it.
		if(result.coupon!=null&&result.coupon.discount!=null)
			((TextView)view.page.findViewById(R.id.submit_coupon)).setText(view.activity.getString(R.string.order_coupon)+": "+result.coupon.discount.format());
		// discount is added, not subtracted. For example, goods 100, freight 8 and discount 0 give
		// 108.
		view.total=result.goodsTotal+view.freight+view.discount;
		view.totalView.setText(view.currencySymbol+String.format("%.2f",new Object[]{Double.valueOf(view.total)}));
		return result;
	}

	public static void showMessage(WeShopOrderSubmitView view,Context context,String message){
		new AlertDialog.Builder(context).setTitle(R.string.common_dialog_title_warning).setMessage(message)
				.setPositiveButton(R.string.ok,new DismissClickListener(view)).show();
	}

	/** Shows the order of the action's item and loads its freight and coupon. */
	public void bind(BaseActivity activity,ActionItem item){
		this.activity=activity;
		ArrayList pairs=new ArrayList();
		// The "?" is stripped only at the start, then the text is split on "&" and each part is
		// cut at its first "=". "?ItemID=5&BuyCount=2" gives (ItemID,5) and (BuyCount,2), and
		// "a=b=c" gives (a,b=c). A part with no "=" becomes a key with the value "". An empty
		// actionParam gives one pair ("","").
		for(String part:item.actionParam.replaceFirst("^\\?","").split("&")){
			TextPair pair=new TextPair(this);
			pair.first=part.indexOf('=')<0?part:part.substring(0,part.indexOf('='));
			pair.second=part.indexOf('=')<0?"":part.substring(part.indexOf('=')+1);
			pairs.add(pair);
		}
		for(int i=0;i<pairs.size();i++){
			TextPair pair=(TextPair)pairs.get(i);
			// Keys are case-sensitive, and unknown keys are ignored. With a repeated key the last
			// value wins.
			if(pair.first.equals("ItemID"))
				orderParams.itemParam=pair.second;
			else if(pair.first.equals("ShopID"))
				orderParams.shopParam=pair.second;
			else if(pair.first.equals("SkuID"))
				specParam=pair.second;
			else if(pair.first.equals("BuyCount"))
				purchaseParam=pair.second;
		}
		// Inflated with this as parent but not attached, then added full size.
		page=LayoutInflater.from(activity).inflate(R.layout.weshop_order_submit,this,false);
		addView(page,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
		totalView=(TextView)page.findViewById(R.id.submit_total);
		// Started last, so page and totalView already exist when the load's results arrive.
		new OrderSubmitPage(this).load();
	}
}
