/*
 * Stretches a GridView to the full height of all its rows, so that an enclosing scroll view
 * scrolls the rows rather than the grid scrolling inside itself.
 */
package cn.ralrotra.client2605853.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid as tall as all its rows, for a scrolling page.
 */
public class MyGridView extends GridView {
	public MyGridView(Context context,AttributeSet attrs){
		super(context,attrs);
	}

	protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
		// MeasureSpec keeps the mode in the top two bits, so MAX_VALUE>>2 is the largest size it
		// can carry; with AT_MOST the grid takes all the height it needs.
		super.onMeasure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,MeasureSpec.AT_MOST));
	}
}
