package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2605853.ManageAccountActivity;
import cn.ralrotra.client2605853.R;

public final class ManageAccountLayout extends RelativeLayout {
	final ManageAccountActivity activity;

	public ManageAccountLayout(ManageAccountActivity paramManageAccountActivity, Context context) {
		super(context);
		activity = paramManageAccountActivity;
		inflate(context, R.layout.account_manage,this);
		paramManageAccountActivity.optionList = (ListView) findViewById(R.id.lv_options);
		paramManageAccountActivity.optionList.setDividerHeight(1);
		paramManageAccountActivity.optionList.setAdapter(new ArrayAdapter(paramManageAccountActivity,android.R.layout.simple_list_item_1, new String[] {
			paramManageAccountActivity.getString(R.string.tbtn_modify_username), 
			paramManageAccountActivity.getString(R.string.tbtn_modify_password),
			paramManageAccountActivity.getString(R.string.tbtn_reg_signup_now),
			paramManageAccountActivity.getString(R.string.tbtn_reg_getpassword)
			}));
		paramManageAccountActivity.optionList.setOnItemClickListener(new ManageAccountItemClickListener(this, paramManageAccountActivity));
		this.activity.setTitleBar(getResources().getString(R.string.tbtn_manage_account), null);
	}
}
