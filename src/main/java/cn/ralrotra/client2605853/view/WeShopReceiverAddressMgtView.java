/*
 * Lists the user's receiver addresses under an add button, with the list taking the rest of the
 * height. The addresses live in addressResult; they come from the starting intent when passed in,
 * otherwise a ReceiverAddressLoader fetches them on a new thread. Drawing always goes through
 * showAddressList, which posts to this view's handler so loader threads can call it.
 */
package cn.ralrotra.client2605853.view;

import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import unnamed.AddressListResult;
import unnamed.AddressMgtResultListener;
import unnamed.AddressViewInitializer;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressLoader;

/**
 * The user's receiver addresses (action 210): a row's name returns that address (10002), its phone
 * opens the address's detail; the add button opens the add form. A list handed in as the extra
 * "ReceiverInfo" shows at once, otherwise it loads.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
	private BaseActivity activity;
	private Handler handler=new Handler();
	private LoadingDialog loadingDialog;
	private ListView listView;
	private Button addButton;
	/**
	 * The list currently held; null until given in the intent or set by a loader through
	 * setAddressResult.
	 */
	private AddressListResult addressResult;

	public static BaseActivity getActivity(WeShopReceiverAddressMgtView view){
		return view.activity;
	}
	public static LoadingDialog getLoadingDialog(WeShopReceiverAddressMgtView view){
		return view.loadingDialog;
	}
	public static ListView getListView(WeShopReceiverAddressMgtView view){
		return view.listView;
	}
	public static Button getAddButton(WeShopReceiverAddressMgtView view){
		return view.addButton;
	}
	public static AddressListResult getAddressResult(WeShopReceiverAddressMgtView view){
		return view.addressResult;
	}
	public static AddressListResult setAddressResult(WeShopReceiverAddressMgtView view,AddressListResult addressResult){
		view.addressResult=addressResult;
		return addressResult;
	}
	/** Shows the addresses held, on the UI thread. */
	public static void showAddressList(WeShopReceiverAddressMgtView view){
		view.handler.post(new AddressViewInitializer(view));
	}
	/**
	 * Starts a fresh thread on every call; the loader gets this view and reports back through its
	 * accessors.
	 */
	public static void reloadAddresses(WeShopReceiverAddressMgtView view){
		new Thread(new ReceiverAddressLoader(view)).start();
	}

	public WeShopReceiverAddressMgtView(BaseActivity activity){
		super(activity);
		this.activity=activity;
		setOrientation(VERTICAL);
		loadingDialog=LoadingDialog.create(activity);
		addButton=new Button(activity);
		addButton.setText(R.string.address_add);
		addView(addButton);
		listView=new ListView(activity);
		// Height 0 with weight 1 makes the list fill whatever height the button leaves.
		addView(listView,new LayoutParams(LayoutParams.MATCH_PARENT,0,1));
		activity.resultListener=new AddressMgtResultListener(this);
		Object given=activity.getIntent().getSerializableExtra("ReceiverInfo");
		// A missing extra, or one of another type, falls through to a fresh load.
		if(given instanceof AddressListResult){
			addressResult=(AddressListResult)given;
			showAddressList(this);
		}else
			reloadAddresses(this);
	}
}
