/*
 * Base for list adapters whose subclasses build each row in getItemView. getView only forwards to
 * it, and subclasses must still supply BaseAdapter's count, item and id methods.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.ralrotra.client2605853.BaseActivity;

/** An adapter over a list of items whose rows getItemView makes. */
public abstract class BaseListAdapter extends BaseAdapter {
	public BaseListAdapter(BaseActivity activity,AdapterConfig config,List items){
	}

	public abstract View getItemView(int position,View convertView,ViewGroup parent);

	@Override
	public View getView(int position,View convertView,ViewGroup parent){
		return getItemView(position,convertView,parent);
	}
}
