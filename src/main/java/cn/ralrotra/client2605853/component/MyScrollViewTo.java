/*
 * A ScrollView that holds scroll state for code elsewhere: a position, a speed and a running flag.
 * It reads and writes that state only through static accessors and does no scrolling of its own.
 */
package cn.ralrotra.client2605853.component;

import android.content.Context;
import android.widget.ScrollView;

/**
 * The scroll view of a module page. Its ScrollHandler moves it by the scroll speed every 5 ms
 * while it is scrolling and away from the top; nothing in the app starts that yet.
 */
public class MyScrollViewTo extends ScrollView {
	/**
	 * Changes only through addScrollPosition. For example, 100 with a delta of -5 becomes 95.
	 */
	private int scrollPosition;
	private int scrollSpeed;
	private boolean scrolling;

	public MyScrollViewTo(Context context){
		super(context);
	}

	/**
	 * Returns the view itself, typed as a plain ScrollView for callers.
	 */
	public static ScrollView getScrollView(MyScrollViewTo view){
		return view;
	}
	public static int getScrollPosition(MyScrollViewTo view){
		return view.scrollPosition;
	}
	public static int addScrollPosition(MyScrollViewTo view,int delta){
		view.scrollPosition+=delta;
		return view.scrollPosition;
	}
	public static int getScrollSpeed(MyScrollViewTo view){
		return view.scrollSpeed;
	}
	/**
	 * Returns the speed it was given, so a call can sit inside an expression.
	 */
	public static int setScrollSpeed(MyScrollViewTo view,int speed){
		view.scrollSpeed=speed;
		return speed;
	}
	public static boolean isScrolling(MyScrollViewTo view){
		return view.scrolling;
	}
}
