/*
 * Schedules one step of selection with post, which runs on the gallery's UI thread, so the
 * background tasks never touch the view directly.
 */
package cn.ralrotra.client2605853.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A gallery that its auto-scroll tasks step from their own thread: showNext and showPrevious
 * select the next or previous item on the UI thread, and do nothing at the ends.
 */
public class MyGallery extends Gallery {
	public MyGallery(Context context,AttributeSet attrs){
		super(context,attrs);
	}

	public void showNext(){
		post(new Runnable(){
			public void run(){
				// Checked when the post runs, not when it was queued. For example, with 5 items
				// and the selection at 4, nothing changes.
				if(getSelectedItemPosition()<getCount()-1)
					setSelection(getSelectedItemPosition()+1);
			}
		});
	}

	public void showPrevious(){
		post(new Runnable(){
			public void run(){
				if(getSelectedItemPosition()>0)
					setSelection(getSelectedItemPosition()-1);
			}
		});
	}
}
