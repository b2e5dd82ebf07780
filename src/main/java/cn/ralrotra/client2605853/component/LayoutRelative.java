/*
 * A RelativeLayout that passes every touch event first to an optional TouchCallback, then to a
 * GestureDetector. It finishes the hosting activity whenever LayoutRelativeGestureListener reports
 * a handled gesture, and then still dispatches the event to its children. The static accessors let
 * that listener share the down flag and the scroll handler.
 */
package cn.ralrotra.client2605853.component;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.LayoutRelativeGestureListener;
import unnamed.TouchCallback;

/**
 * The layout that holds a screen's content; while touch and slide are both enabled, a swipe to the
 * right closes the screen.
 */
public class LayoutRelative extends RelativeLayout {
	/**
	 * Set through setTouchable; dispatchTouchEvent does not read it itself.
	 */
	public boolean touchEnabled=true;
	public boolean slideEnabled;
	private boolean downHandled;
	private Handler scrollHandler;
	private GestureDetector gestureDetector;
	private TouchCallback touchCallback;

	public static boolean isDownHandled(LayoutRelative layout){
		return layout.downHandled;
	}
	public static boolean setDownHandled(LayoutRelative layout,boolean downHandled){
		layout.downHandled=downHandled;
		return downHandled;
	}
	public static Handler getScrollHandler(LayoutRelative layout){
		return layout.scrollHandler;
	}

	/** While a child handles its own swipes, the layout's swipe is off. */
	public void setTouchable(boolean touchable){
		touchEnabled=touchable;
	}

	/** Told of each touch event before the layout handles it. */
	public void setOndispatchTouchEvent(TouchCallback callback){
		touchCallback=callback;
	}

	public LayoutRelative(Context context){
		super(context);
		// Only this constructor creates the detector, and dispatchTouchEvent depends on it.
		gestureDetector=new GestureDetector(context,new LayoutRelativeGestureListener(this));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event){
		if(touchCallback!=null)
			touchCallback.updateTouchable(event);
		if(gestureDetector.onTouchEvent(event))
			((Activity)getContext()).finish();
		return super.dispatchTouchEvent(event);
	}
}
