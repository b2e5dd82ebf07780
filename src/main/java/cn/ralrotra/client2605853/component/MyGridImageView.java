/*
 * An ImageView for grid cells that, when built as pressable, tints its picture while a touch holds
 * it down and drops the tint once the press ends.
 */
package cn.ralrotra.client2605853.component;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ImageView;

/**
 * The picture of a grid cell; a pressable one darkens while it is pressed.
 */
public class MyGridImageView extends ImageView {
	private boolean pressable;

	public MyGridImageView(Context context,boolean pressable){
		super(context);
		this.pressable=pressable;
	}

	protected void drawableStateChanged(){
		super.drawableStateChanged();
		// Runs on every drawable state change, so the tint comes off as soon as the press is
		// released; a view built with pressable false is cleared on every change.
		if(pressable&&isPressed())
			setColorFilter(0x40000000,PorterDuff.Mode.SRC_ATOP);
		else
			clearColorFilter();
	}
}
