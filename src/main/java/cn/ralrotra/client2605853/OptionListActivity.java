/*
 * Shows the numbered options that loadItems builds. listView must be set before loadItems runs,
 * and this class never sets it itself. fromUserInfo is read from the intent once, in onCreate.
 */
package cn.ralrotra.client2605853;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListView;

/**
 * The option list ("more"): settings (2), update check (3), account (4, left out when the home
 * hides it: "HideAccount") and logout (5). "isFromUserInfo" goes back with a logout's result.
 */
public class OptionListActivity extends Activity {
	public ListView listView;
	public boolean showIcons;
	public Handler handler=new Handler();
	public boolean fromUserInfo;
	private LoadingDialog loadingDialog;

	public static LoadingDialog getLoadingDialog(OptionListActivity activity){
		// Created on first request; every later call returns the same dialog.
		if(activity.loadingDialog==null)
			activity.loadingDialog=LoadingDialog.create(activity);
		return activity.loadingDialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setTitle(R.string.menu_more);
		fromUserInfo=getIntent().getBooleanExtra("isFromUserInfo",false);
		setContentView(new OptionListView(this,this));
	}

	public static void loadItems(OptionListActivity activity){
		ArrayList items=new ArrayList();
		items.add(new OptionItem(activity,activity.getString(R.string.menu_settings),2));
		items.add(new OptionItem(activity,activity.getString(R.string.menu_update),3));
		// With HideAccount set to true there are three entries, codes 2, 3 and 5; otherwise there
		// are four.
		if(!activity.getIntent().getBooleanExtra("HideAccount",false))
			items.add(new OptionItem(activity,activity.getString(R.string.tbtn_manage_account),4));
		items.add(new OptionItem(activity,activity.getString(R.string.menu_logout),5));
		activity.listView.setAdapter(new OptionListAdapter(activity,activity,items));
	}
}
