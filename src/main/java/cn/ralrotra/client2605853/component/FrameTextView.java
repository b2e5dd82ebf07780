/*
 * A TextView that can be inflated from XML, with applyConfig setting its background colour and
 * typeface.
 */
package cn.ralrotra.client2605853.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.LayoutConfig;

/**
 * The text of a text frame.
 */
public class FrameTextView extends TextView {
	public FrameTextView(Context context,AttributeSet attrs){
		super(context,attrs);
	}

	/** Mode 1 is the top text, bold; 2 the others, in the page's Typeface style. */
	public void applyConfig(LayoutConfig config,int mode,int textStyle){
		setBackgroundColor(config.backgroundColor);
		// Any mode other than 1 takes textStyle as given. For example, mode 2 with Typeface.ITALIC
		// gives the italic default typeface.
		setTypeface(Typeface.defaultFromStyle(mode==1?Typeface.BOLD:textStyle));
	}
}
