/*
 * Account-management screen that inflates its layout, fills the activity's option list with four
 * choices, and sets the activity's title. It writes the ListView into activity.optionList so the
 * activity can reach it directly.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2605853.ManageAccountActivity;
import cn.ralrotra.client2605853.R;

public final class ManageAccountLayout extends RelativeLayout {
	final ManageAccountActivity activity;

	public ManageAccountLayout(ManageAccountActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.account_manage,this);
		activity.optionList = (ListView) findViewById(R.id.lv_options);
		activity.optionList.setDividerHeight(1);
		// Positions 0 to 3 map to these strings in this order: modify username, modify password,
		// sign up and recover password. These positions are what the click listener receives.
		activity.optionList.setAdapter(new ArrayAdapter(activity,android.R.layout.simple_list_item_1, new String[] {
			activity.getString(R.string.tbtn_modify_username), 
			activity.getString(R.string.tbtn_modify_password),
			activity.getString(R.string.tbtn_reg_signup_now),
			activity.getString(R.string.tbtn_reg_getpassword)
			}));
		activity.optionList.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
		this.activity.setTitleBar(getResources().getString(R.string.tbtn_manage_account), null);
	}
}
