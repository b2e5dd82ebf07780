package cn.ralrotra.client2605853.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2605853.BaseActivity;
import unnamed.ListInfo;

/**
 * The map view of a list (viewType 10), only as far as ListOpenTask calls it: the map screen
 * itself comes with its own issue.
 */
public class CListMapView extends LinearLayout {
	public CListMapView(Context context){
		super(context);
	}

	public void setData(BaseActivity activity,ListInfo listInfo){
	}
}
