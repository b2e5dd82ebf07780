/*
 * Stacks an ImageView above a tagged TextView, centred vertically, and makes the layout focusable.
 * Focus and touch handlers are attached after build, so they always find image and text in place.
 * The two constructors attach different handler classes.
 */
package cn.ralrotra.client2605853.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2605853.R;

import unnamed.ImgTxtButtonFocusHandler;
import unnamed.ImgTxtButtonFocusListener;
import unnamed.ImgTxtButtonTouchHandler;
import unnamed.ImgTxtButtonTouchListener;

/**
 * A button of an image over a text (tagged "mText"), whose text takes the pressed colour while it
 * is pressed or focused.
 */
public class ImgTxtButton extends LinearLayout {
	public ImageView image;
	public TextView text;

	public ImgTxtButton(Context context){
		super(context);
		build(context);
		// The code-built constructor uses the Handler classes, while the XML constructor below
		// uses the Listener classes.
		setOnFocusChangeListener(new ImgTxtButtonFocusHandler(this));
		setOnTouchListener(new ImgTxtButtonTouchHandler(this));
	}

	public ImgTxtButton(Context context,AttributeSet attrs){
		super(context,attrs);
		build(context);
		setOnFocusChangeListener(new ImgTxtButtonFocusListener(this));
		setOnTouchListener(new ImgTxtButtonTouchListener(this));
	}

	private void build(Context context){
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setFocusable(true);
		image=new ImageView(context);
		addView(image);
		text=new TextView(context);
		// The tag lets handlers find this TextView with findViewWithTag.
		text.setTag("mText");
		// The starting colour; the handlers change it while the button is pressed or focused.
		text.setTextColor(getResources().getColor(R.color.button_text));
		addView(text);
	}
}
