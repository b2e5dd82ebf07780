/*
 * Builds the receiver-address form in code as one vertical column: an area row of three labels and
 * a picker button, four text fields, a default checkbox and a save button. The constructor reads
 * the starting intent to decide whether to edit an address passed in or start a fresh one, and
 * pre-fills every widget from it. The listener objects built here receive this view and reach its
 * state only through the static accessors below. The city-pick result listener is installed last,
 * after all widgets exist.
 */
package cn.ralrotra.client2605853.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Parcelable;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import unnamed.AddressAddClickListener;
import unnamed.CityPickResultListener;
import unnamed.EmptyDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressInfo;
import unnamed.SaveReceiverClickListener;

/**
 * The form of a receiver address: a new one (action 211; extras IsModify false, IsFirst) or the
 * one handed in as "ReceiverInfo" (action 213, IsModify true). The area button walks the city
 * picker; save checks the fields and sends them.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
	public ProgressDialog progressDialog;
	private BaseActivity activity;
	private Handler handler=new Handler();
	/**
	 * The address being edited, or a fresh one when not modifying; its fields only seed the
	 * widgets, and typing does not write back into it here.
	 */
	private ReceiverAddressInfo receiverInfo;
	/**
	 * The picks returned by the city picker; null until setSelectedCities is first called.
	 */
	private ArrayList<Parcelable> selectedCities;
	private boolean modify;
	private TextView provinceView;
	private TextView cityView;
	private TextView districtView;
	private EditText addressEdit;
	private EditText receiverNameEdit;
	private EditText mobileEdit;
	private EditText postCodeEdit;
	private CheckBox defaultBox;

	public static BaseActivity getActivity(WeShopReceiverAddressAddView view){
		return view.activity;
	}
	public static Handler getHandler(WeShopReceiverAddressAddView view){
		return view.handler;
	}
	public static ReceiverAddressInfo getReceiverInfo(WeShopReceiverAddressAddView view){
		return view.receiverInfo;
	}
	public static ArrayList<Parcelable> getSelectedCities(WeShopReceiverAddressAddView view){
		return view.selectedCities;
	}
	/**
	 * Stores the new picks and returns the same list, so a caller can assign and use it in one
	 * expression.
	 */
	public static ArrayList<Parcelable> setSelectedCities(WeShopReceiverAddressAddView view,ArrayList<Parcelable> selectedCities){
		view.selectedCities=selectedCities;
		return selectedCities;
	}
	public static boolean isModify(WeShopReceiverAddressAddView view){
		return view.modify;
	}
	/**
	 * Reads the checkbox at call time, so it reflects what the user has toggled, not the starting
	 * value.
	 */
	public static boolean isDefault(WeShopReceiverAddressAddView view){
		return view.defaultBox.isChecked();
	}
	public static TextView getProvinceView(WeShopReceiverAddressAddView view){
		return view.provinceView;
	}
	public static TextView getCityView(WeShopReceiverAddressAddView view){
		return view.cityView;
	}
	public static TextView getDistrictView(WeShopReceiverAddressAddView view){
		return view.districtView;
	}
	public static EditText getAddressEdit(WeShopReceiverAddressAddView view){
		return view.addressEdit;
	}
	public static EditText getReceiverNameEdit(WeShopReceiverAddressAddView view){
		return view.receiverNameEdit;
	}
	public static EditText getMobileEdit(WeShopReceiverAddressAddView view){
		return view.mobileEdit;
	}
	public static EditText getPostCodeEdit(WeShopReceiverAddressAddView view){
		return view.postCodeEdit;
	}
	/**
	 * Shows a titled error alert whose OK button gets an EmptyDialogClickListener over the given
	 * view.
	 */
	public static void showError(WeShopReceiverAddressAddView view,BaseActivity activity,String message){
		new AlertDialog.Builder(activity).setTitle(R.string.error).setMessage(message)
				.setPositiveButton(R.string.ok,new EmptyDialogClickListener(view)).show();
	}

	public WeShopReceiverAddressAddView(BaseActivity activity){
		super(activity);
		this.activity=activity;
		setOrientation(VERTICAL);
		progressDialog=LoadingDialog.create(activity);
		modify=activity.getIntent().getBooleanExtra("IsModify",false);
		// With IsModify true the "ReceiverInfo" extra is required, since its fields are read just
		// below; otherwise a new ReceiverAddressInfo seeds the form.
		receiverInfo=modify?(ReceiverAddressInfo)activity.getIntent().getSerializableExtra("ReceiverInfo"):new ReceiverAddressInfo();
		LinearLayout area=new LinearLayout(activity);
		provinceView=label(area);
		cityView=label(area);
		districtView=label(area);
		Button areaButton=new Button(activity);
		areaButton.setText(R.string.address_area);
		areaButton.setOnClickListener(new AddressAddClickListener(this));
		area.addView(areaButton);
		// The area row is added before the edit fields, and edit() appends to this column, so the
		// order of these calls is the order on screen.
		addView(area);
		addressEdit=edit(R.string.address_street,receiverInfo.address);
		receiverNameEdit=edit(R.string.address_receiver,receiverInfo.receiverName);
		mobileEdit=edit(R.string.address_mobile,receiverInfo.mobileNumber);
		postCodeEdit=edit(R.string.address_postcode,receiverInfo.postCode);
		defaultBox=new CheckBox(activity);
		defaultBox.setText(R.string.address_default);
		// Checked when the address is already the default or the caller marks it as the first one,
		// so a user's first address starts out as the default.
		defaultBox.setChecked(receiverInfo.isDefault||activity.getIntent().getBooleanExtra("IsFirst",false));
		addView(defaultBox);
		Button save=new Button(activity);
		save.setText(R.string.address_save);
		save.setOnClickListener(new SaveReceiverClickListener(this));
		addView(save);
		// The limit of 4 keeps the street, spaces and all, in the last piece: "P C D No 5 Road"
		// gives ["P","C","D","No 5 Road"]. Anything with fewer than three spaces leaves the area
		// labels blank.
		String[] names=receiverInfo.fullAddress.split(" ",4);
		if(names.length==4){
			provinceView.setText(names[0]);
			cityView.setText(names[1]);
			districtView.setText(names[2]);
		}
		activity.resultListener=new CityPickResultListener(this);
	}

	/**
	 * Adds a label to the given row with 12 pixels of right padding, so the three area names don't
	 * run together.
	 */
	private TextView label(LinearLayout row){
		TextView label=new TextView(activity);
		label.setPadding(0,0,12,0);
		row.addView(label);
		return label;
	}

	/**
	 * Builds an EditText with a hint resource and starting text and appends it to this column.
	 */
	private EditText edit(int hint,String text){
		EditText edit=new EditText(activity);
		edit.setHint(hint);
		edit.setText(text);
		addView(edit);
		return edit;
	}
}
