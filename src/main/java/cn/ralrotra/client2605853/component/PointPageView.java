/*
 * A row of page-indicator dots. setPageCount rebuilds all the dots, and setPageIndex marks one of
 * them selected, so the module_point drawable can show that state.
 */
package cn.ralrotra.client2605853.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2605853.R;

/**
 * A row of points, one a page, the shown page's point selected.
 */
public class PointPageView extends LinearLayout {
	public PointPageView(Context context,AttributeSet attrs){
		super(context,attrs);
	}

	public void setPageCount(int count){
		removeAllViews();
		// 8 dp converted to pixels. At a density of 2.0 each dot is 16 px square, with 8 px of
		// margin on each side.
		int size=(int)(8*getResources().getDisplayMetrics().density);
		for(int i=0;i<count;i++){
			View point=new View(getContext());
			point.setBackgroundResource(R.drawable.module_point);
			LayoutParams params=new LayoutParams(size,size);
			params.setMargins(size/2,0,size/2,0);
			addView(point,params);
		}
		// A rebuilt row always starts with the first dot selected; with a count of 0 the row stays
		// empty.
		setPageIndex(0);
	}

	public void setPageIndex(int index){
		// An index outside 0..count-1 leaves every dot unselected.
		for(int i=0;i<getChildCount();i++)
			getChildAt(i).setSelected(i==index);
	}
}
