/*
 * Inflates the map card layout into this LinearLayout. It then hands each child view the activity
 * needs to the owning activity: the image, title, address, info, phone and call row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2605853.MapCardActivity;
import cn.ralrotra.client2605853.R;

//地图卡视图控件
public final class MapCardView extends LinearLayout {

	public MapCardView(MapCardActivity owner, Context context) {
		super(context);

		LayoutInflater.from(context).inflate(R.layout.mapcard, this);

		MapCardActivity.setImageView(owner, (ImageView) this.findViewById(R.id.loadImage));
		MapCardActivity.setTitleView(owner, (TextView) this.findViewById(R.id.title));
		MapCardActivity.setAddressView(owner, (TextView) this.findViewById(R.id.mapinfo));
		MapCardActivity.setInfoView(owner, (TextView) this.findViewById(R.id.info));
		MapCardActivity.setPhoneView(owner, (TextView) this.findViewById(R.id.phoneNum));
		MapCardActivity.setCallLayout(owner, (RelativeLayout) this.findViewById(R.id.callShow));
		// setup runs only after all six view references are stored on the owner.
		MapCardActivity.setup(owner);
	}

}
