package cn.ralrotra.client2605853.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2605853.BaseActivity;
import unnamed.ActionItem;

/**
 * The shake view (viewTypes 11, 12, 18, 19), only as far as ListOpenTask calls it: the shake
 * screen itself comes with its own issue.
 */
public class CShakeView extends LinearLayout {
	public CShakeView(Context context){
		super(context);
	}

	public void setData(BaseActivity activity,ActionItem actionItem){
	}
}
