/*
 * An ImageView with only the (Context, AttributeSet) constructor, which lets it be inflated from
 * layout XML.
 */
package cn.ralrotra.client2605853.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picture of an image frame, across the page.
 */
public class FrameImageView extends ImageView {
	public FrameImageView(Context context,AttributeSet attrs){
		super(context,attrs);
	}
}
