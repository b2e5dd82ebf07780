/*
 * Shows one receiver address as a column of seven read-only labels followed by a modify button and
 * a set-default button. The labels start empty: the constructor installs a
 * ReceiverModifyResultListener as the activity's result listener and then hands it the activity's
 * own starting intent, so the first fill goes through the same listener that later results reach.
 * The click listeners and the result listener get this view and work through the static accessors,
 * with setReceiverInfo letting them swap in an updated address.
 */
package cn.ralrotra.client2605853.view;

import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import unnamed.LoadingDialog;
import unnamed.ModifyReceiverClickListener;
import unnamed.ReceiverAddressInfo;
import unnamed.ReceiverModifyResultListener;
import unnamed.SaveDetailClickListener;

/**
 * One receiver address, the extra "ReceiverInfo" (action 200004): its area, street, receiver,
 * mobile and postcode; modify opens the form, set default saves it as the default one.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {
	private BaseActivity activity;
	private Handler handler=new Handler();
	private LoadingDialog progressDialog;
	/**
	 * The address shown; replaced through setReceiverInfo rather than edited in place here.
	 */
	private ReceiverAddressInfo receiverInfo;
	private TextView provinceView;
	private TextView cityView;
	private TextView districtView;
	private TextView addressView;
	private TextView receiverNameView;
	private TextView mobileView;
	private TextView postCodeView;

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view){
		return view.activity;
	}
	public static Handler getHandler(WeShopReceiverAddressDetailView view){
		return view.handler;
	}
	public static LoadingDialog getProgressDialog(WeShopReceiverAddressDetailView view){
		return view.progressDialog;
	}
	public static ReceiverAddressInfo getReceiverInfo(WeShopReceiverAddressDetailView view){
		return view.receiverInfo;
	}
	/**
	 * Returns its argument so a caller can store and use the new address in one step.
	 */
	public static ReceiverAddressInfo setReceiverInfo(WeShopReceiverAddressDetailView view,ReceiverAddressInfo receiverInfo){
		view.receiverInfo=receiverInfo;
		return receiverInfo;
	}
	public static TextView getProvinceView(WeShopReceiverAddressDetailView view){
		return view.provinceView;
	}
	public static TextView getCityView(WeShopReceiverAddressDetailView view){
		return view.cityView;
	}
	public static TextView getDistrictView(WeShopReceiverAddressDetailView view){
		return view.districtView;
	}
	public static TextView getAddressView(WeShopReceiverAddressDetailView view){
		return view.addressView;
	}
	public static TextView getReceiverNameView(WeShopReceiverAddressDetailView view){
		return view.receiverNameView;
	}
	public static TextView getMobileView(WeShopReceiverAddressDetailView view){
		return view.mobileView;
	}
	public static TextView getPostCodeView(WeShopReceiverAddressDetailView view){
		return view.postCodeView;
	}

	public WeShopReceiverAddressDetailView(BaseActivity activity){
		super(activity);
		this.activity=activity;
		setOrientation(VERTICAL);
		progressDialog=LoadingDialog.create(activity);
		// Labels go on screen in creation order, so this sequence fixes the layout: area names,
		// street, receiver, mobile, postcode, then the two buttons.
		provinceView=label();
		cityView=label();
		districtView=label();
		addressView=label();
		receiverNameView=label();
		mobileView=label();
		postCodeView=label();
		Button modify=new Button(activity);
		modify.setText(R.string.address_modify);
		modify.setOnClickListener(new ModifyReceiverClickListener(this));
		addView(modify);
		Button setDefault=new Button(activity);
		setDefault.setText(R.string.address_set_default);
		setDefault.setOnClickListener(new SaveDetailClickListener(this));
		addView(setDefault);
		// Installed as the activity's listener before the call below, so the first fill and every
		// later result go to the same object.
		ReceiverModifyResultListener listener=new ReceiverModifyResultListener(this);
		activity.resultListener=listener;
		listener.onActivityResult(60234,10001,activity.getIntent());
	}

	/**
	 * Appends an empty TextView to this column and returns it for later filling.
	 */
	private TextView label(){
		TextView label=new TextView(activity);
		addView(label);
		return label;
	}
}
