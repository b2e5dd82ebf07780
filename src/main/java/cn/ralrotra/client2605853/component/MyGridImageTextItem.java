/*
 * A vertical, centred layout holding an image above a text, with a normal background colour and a
 * TouchHighlightListener attached last.
 */
package cn.ralrotra.client2605853.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2605853.R;

import unnamed.TouchHighlightListener;

/**
 * An item of an image over a text, highlighted while it is pressed.
 */
public class MyGridImageTextItem extends LinearLayout {
	public ImageView image;
	public TextView text;

	public MyGridImageTextItem(Context context,AttributeSet attrs){
		super(context,attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		image=new ImageView(context);
		addView(image);
		text=new TextView(context);
		addView(text);
		// Sets the starting background, which TouchHighlightListener works from.
		setBackgroundColor(getResources().getColor(R.color.item_normal));
		setOnTouchListener(new TouchHighlightListener(this));
	}
}
