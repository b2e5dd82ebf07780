/*
 * Shows one level of the city picker as a full-size list built from the "cityListInfo" extra,
 * which must be present because its cities are read at once. The level and the picks above also
 * come from the intent and stay fixed for this view; the adapter and result listener get this view
 * and read them through the accessors.
 */
package cn.ralrotra.client2605853.view;

import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client2605853.BaseActivity;
import unnamed.CityListAdapter;
import unnamed.CityListInfo;
import unnamed.CitySelectResultListener;
import unnamed.LoadingDialog;

/**
 * One level of the city picker (action 200005; extras cityListInfo, level 0 province, 1 city, 2
 * district, preCity: the picks above, which head the list). The pick of a district returns all
 * three (10000).
 */
public class WeShopSelectCityView extends LinearLayout {
	private BaseActivity activity;
	private LoadingDialog progressDialog;
	private int level;
	/**
	 * Never null after the constructor: a missing "preCity" extra becomes an empty list, as at
	 * level 0.
	 */
	private ArrayList preCities;

	public static BaseActivity getActivity(WeShopSelectCityView view){
		return view.activity;
	}
	public static LoadingDialog getProgressDialog(WeShopSelectCityView view){
		return view.progressDialog;
	}
	public static int getLevel(WeShopSelectCityView view){
		return view.level;
	}
	public static ArrayList getPreCities(WeShopSelectCityView view){
		return view.preCities;
	}

	public WeShopSelectCityView(BaseActivity activity){
		super(activity);
		this.activity=activity;
		progressDialog=LoadingDialog.create(activity);
		// Defaults to 0, the province level, when the extra is absent.
		level=activity.getIntent().getIntExtra("level",0);
		preCities=activity.getIntent().getParcelableArrayListExtra("preCity");
		if(preCities==null)
			preCities=new ArrayList();
		ListView listView=new ListView(activity);
		listView.setAdapter(new CityListAdapter(this,activity,((CityListInfo)activity.getIntent().getSerializableExtra("cityListInfo")).cities));
		addView(listView,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		activity.resultListener=new CitySelectResultListener(this);
	}
}
