package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.ralrotra.client2605853.BaseActivity;

/** An adapter over a list that a shop's screen shares with it; subclasses make each row in getItemView. */
public abstract class BaseListAdapter extends BaseAdapter {
	protected AdapterConfig config;

	public BaseListAdapter(BaseActivity activity,AdapterConfig config,List list){
		this.config=config;
	}

	public abstract View getItemView(int position,View convertView,ViewGroup parent);

	@Override
	public View getView(int position,View convertView,ViewGroup parent){
		return getItemView(position,convertView,parent);
	}
}
