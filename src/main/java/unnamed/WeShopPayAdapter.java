/*
 * Lists the pay activity's payItems as rows, each built from the weshop_pay_item layout with a
 * logo and a label. It holds the activity's own list object, so getCount and getItem reflect that
 * list as it stands, and each row's clicks go to WeShopPayItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.WeShopPayActivity;

import java.util.ArrayList;

// 支付列表适配器
public final class WeShopPayAdapter extends BaseAdapter {
    ArrayList items;
    Context context;
    final WeShopPayActivity activity;
    private LayoutInflater inflater;

    public WeShopPayAdapter(WeShopPayActivity activity, Context context) {
    	this.activity = activity;
        items = activity.payItems;
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a new row, so the click listener below is always bound to this
		// position.
		convertView = this.inflater.inflate(R.layout.weshop_pay_item, null);
		ImageView img = (ImageView) convertView.findViewById(R.id.item_img);
		TextView txt = (TextView) convertView.findViewById(R.id.item_txt);
		// The logo is found by resource name: logoIndex 1 gives "paylogo_1" in drawable, and
		// getIdentifier returns 0 when no such drawable exists.
		String key = "paylogo_" + ((WeShopPayItem)items.get(position)).logoIndex;
		img.setImageResource(activity.getResources().getIdentifier(key, "drawable", activity.getPackageName()));
		txt.setText(((WeShopPayItem)items.get(position)).label);
		convertView.setOnClickListener(new WeShopPayItemClickListener(this, position));
		return convertView;
	}
}
