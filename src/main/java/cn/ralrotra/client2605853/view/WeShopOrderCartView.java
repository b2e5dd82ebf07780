/*
 * Shows a cart as a form, and only after bind. The constructor builds nothing, and bind inflates
 * the layout, copies the result's totals and receiver, and fills the receiver block. It also makes
 * one price-row list and one seller comment per entry of priceRows, and gives the activity a
 * result listener that holds the cart adapter. total starts from the result; setTotal and
 * addToTotal change it later, but neither rewrites totalView. commentParams grows through
 * appendSellerComment. Click listeners on the receiver block, checkout and the address entry reach
 * this state through the public static accessors.
 */
package cn.ralrotra.client2605853.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import unnamed.AddressPickClickListener;
import unnamed.CartAddressClickListener;
import unnamed.CartCheckoutClickListener;
import unnamed.CartItemAdapter;
import unnamed.DismissDialogListener4;
import unnamed.OrderCartInfo;
import unnamed.OrderCartResult;
import unnamed.PriceRow;
import unnamed.ReceiverInfoResultListener;
import unnamed.SellerCommentItem;

/**
 * The cart before an order (action 250): the receiver, each shop with its items, a remark for the
 * seller and its freight, the total, and the checkout.
 */
public class WeShopOrderCartView extends LinearLayout {
	/** Each shop's price rows by its groupKey; the first is its freight (id = the shop's id). */
	public HashMap groupedItems=new HashMap();
	/** Each shop's seller comment, by its groupKey. */
	public ArrayList commentItems=new ArrayList();
	private BaseActivity activity;
	private OrderCartInfo cartInfo;
	private String cartId;
	private String currencySymbol;
	/**
	 * Fixed at bind from the result. total is the value that changes afterwards.
	 */
	private double goodsTotal;
	private double total;
	private long receiverId;
	/**
	 * Both ids start as the cart's receiverId; only the setters below can make them differ.
	 */
	private long lastReceiverId;
	/**
	 * Starts empty rather than null, so appending never produces the text "null".
	 */
	private String commentParams="";
	private String extraParams="";
	private ProgressDialog progressDialog;
	private Handler handler=new Handler();
	private TextView receiverView;
	private TextView addressView;
	private TextView noAddressView;
	private TextView totalView;

	public WeShopOrderCartView(Context context){
		super(context);
	}

	public static BaseActivity getActivity(WeShopOrderCartView view){
		return view.activity;
	}
	public static OrderCartInfo getCartInfo(WeShopOrderCartView view){
		return view.cartInfo;
	}
	public static ProgressDialog getProgressDialog(WeShopOrderCartView view){
		return view.progressDialog;
	}
	public static Handler getHandler(WeShopOrderCartView view){
		return view.handler;
	}
	public static TextView getReceiverView(WeShopOrderCartView view){
		return view.receiverView;
	}
	public static TextView getAddressView(WeShopOrderCartView view){
		return view.addressView;
	}
	public static TextView getNoAddressView(WeShopOrderCartView view){
		return view.noAddressView;
	}
	public static TextView getTotalView(WeShopOrderCartView view){
		return view.totalView;
	}
	public static String getCartId(WeShopOrderCartView view){
		return view.cartId;
	}
	public static String getCurrencySymbol(WeShopOrderCartView view){
		return view.currencySymbol;
	}
	public static double getGoodsTotal(WeShopOrderCartView view){
		return view.goodsTotal;
	}
	public static double getTotal(WeShopOrderCartView view){
		return view.total;
	}
	public static double setTotal(WeShopOrderCartView view,double total){
		view.total=total;
		return total;
	}
	/**
	 * Returns the new sum, for example 10.0 plus 2.5 gives 12.5. totalView is not updated here.
	 */
	public static double addToTotal(WeShopOrderCartView view,double amount){
		view.total+=amount;
		return view.total;
	}
	public static long getReceiverId(WeShopOrderCartView view){
		return view.receiverId;
	}
	public static long setReceiverId(WeShopOrderCartView view,long id){
		view.receiverId=id;
		return id;
	}
	public static long getLastReceiverId(WeShopOrderCartView view){
		return view.lastReceiverId;
	}
	public static long setLastReceiverId(WeShopOrderCartView view,long id){
		view.lastReceiverId=id;
		return id;
	}
	/**
	 * Plain concatenation with no separator: "" then "a" then "b" gives "ab".
	 */
	public static String appendSellerComment(WeShopOrderCartView view,String comment){
		view.commentParams+=comment;
		return view.commentParams;
	}
	public static String getCommentParams(WeShopOrderCartView view){
		return view.commentParams;
	}
	public static String getExtraParams(WeShopOrderCartView view){
		return view.extraParams;
	}

	public static void showMessage(WeShopOrderCartView view,Context context,String message){
		new AlertDialog.Builder(context).setTitle(R.string.common_dialog_title_warning).setMessage(message)
				.setPositiveButton(R.string.ok,new DismissDialogListener4(view)).show();
	}

	/** Shows the loaded cart in the screen of the action. */
	public void bind(BaseActivity activity,OrderCartResult result){
		this.activity=activity;
		cartInfo=result.cartInfo;
		cartId=result.cartId;
		currencySymbol=result.currency;
		goodsTotal=result.goodsTotal;
		total=result.total;
		receiverId=cartInfo.receiverId;
		lastReceiverId=cartInfo.receiverId;
		// Created here but not shown; callers get it through getProgressDialog.
		progressDialog=new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loading));
		View page=LayoutInflater.from(activity).inflate(R.layout.weshop_order_cart,this,false);
		// The view is inflated with this as parent but not attached, then added with explicit
		// full-size parameters.
		addView(page,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
		receiverView=(TextView)page.findViewById(R.id.cart_receiver);
		addressView=(TextView)page.findViewById(R.id.cart_address);
		noAddressView=(TextView)page.findViewById(R.id.cart_no_address);
		totalView=(TextView)page.findViewById(R.id.cart_total);
		// Exactly one of the two states shows: with a receiver, the "no address" text is hidden;
		// without one, the receiver and address lines are hidden.
		if(cartInfo.hasReceiver){
			receiverView.setText(activity.getString(R.string.order_address_receiver)+" "+cartInfo.receiver);
			addressView.setText(cartInfo.address);
			noAddressView.setVisibility(View.GONE);
		}else{
			receiverView.setVisibility(View.GONE);
			addressView.setVisibility(View.GONE);
		}
		for(int i=0;i<result.priceRows.size();i++){
			// Each row must have at least three entries (id, label, value). Integer.parseInt
			// throws NumberFormatException for an id that is not a number.
			String[] row=(String[])result.priceRows.get(i);
			PriceRow price=new PriceRow(this);
			price.id=Integer.parseInt(row[0]);
			price.label=row[1];
			price.value=row[2];
			ArrayList rows=new ArrayList();
			rows.add(price);
			// Keys are the row's Integer index 0..n-1 in priceRows order, and each maps to a new
			// list holding just this price row.
			groupedItems.put(Integer.valueOf(i),rows);
			SellerCommentItem comment=new SellerCommentItem(this);
			// The comment's index is the row's parsed id, not its position i.
			comment.index=price.id;
			commentItems.add(comment);
		}
		CartItemAdapter adapter=new CartItemAdapter(this,result.lines,activity);
		((ListView)page.findViewById(R.id.cart_list)).setAdapter(adapter);
		// Replaces the activity's earlier listener; the new one gets the adapter so a result can
		// reach the rows.
		activity.resultListener=new ReceiverInfoResultListener(this,adapter);
		// Two decimals in the default locale, after the symbol: a total of 12.5 shows as the
		// symbol and "12.50".
		totalView.setText(currencySymbol+String.format("%.2f",new Object[]{Double.valueOf(total)}));
		page.findViewById(R.id.cart_receiver_block).setOnClickListener(new AddressPickClickListener(this));
		page.findViewById(R.id.cart_checkout).setOnClickListener(new CartCheckoutClickListener(this));
		// The addresses entry is made visible and clickable only when addressAction is set;
		// otherwise it keeps the visibility the layout gives it.
		if(cartInfo.addressAction!=null){
			page.findViewById(R.id.cart_addresses).setVisibility(View.VISIBLE);
			page.findViewById(R.id.cart_addresses).setOnClickListener(new CartAddressClickListener(this));
		}
	}

	/** Draws a shop's price rows (label and value) under its last item. */
	public void bindExtraItems(List rows,LinearLayout layout){
		// Cleared first, so a second call for the same layout replaces the rows instead of adding
		// to them.
		layout.removeAllViews();
		// A null list leaves the layout empty.
		for(int i=0;rows!=null&&i<rows.size();i++){
			TextView text=new TextView(activity);
			text.setText(((PriceRow)rows.get(i)).label+"  "+((PriceRow)rows.get(i)).value);
			layout.addView(text);
		}
	}
}
