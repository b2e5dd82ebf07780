package cn.ralrotra.client2605853.component;

import android.content.Context;
import android.widget.ImageView;

/** The image of a grid's cell. */
public class MyGridImageView extends ImageView {
	public MyGridImageView(Context context,boolean clickable){
		super(context);
	}
}
