/*
 * Keeps a footer panel that starts hidden and holds a four-column grid of the given items. show
 * makes it visible and slides it up by its own height; hide slides it down and sets it GONE. The
 * listener objects built in the constructor get this bar. Through the static accessors they can
 * read its image loader and menu listener, and set the animating and shown flags, which this class
 * only stores.
 */
package cn.ralrotra.client2605853.view;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import unnamed.ImageLoader;
import unnamed.MenuBarClickListener;
import unnamed.MenuBarHideAnimationListener;
import unnamed.MenuBarShowAnimationListener;
import unnamed.MenuItemAdapter;

/**
 * The menu bar at the foot of a screen, shown by the Menu key: a grid of actions; a tap on the bar
 * beside them hides it. It slides in and out.
 */
public class BaseMenuBar extends LinearLayout {
	/**
	 * The activity's loader, exposed through getImageLoader to code that holds only the bar.
	 */
	private ImageLoader imageLoader;
	private MenuListener menuListener;
	/**
	 * Written through setAnimating by code outside the bar; no method here reads it.
	 */
	private boolean animating;
	private boolean menuShown;
	private Animation showAnimation;
	private Animation hideAnimation;

	/** Told when the menu's "more" item is tapped. */
	public interface MenuListener {
		void onMenuClick();
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar){
		return bar.imageLoader;
	}
	public static MenuListener getMenuListener(BaseMenuBar bar){
		return bar.menuListener;
	}
	public static MenuListener setMenuListener(BaseMenuBar bar,MenuListener menuListener){
		bar.menuListener=menuListener;
		return menuListener;
	}
	public static boolean setAnimating(BaseMenuBar bar,boolean animating){
		bar.animating=animating;
		return animating;
	}
	public static boolean setMenuShown(BaseMenuBar bar,boolean menuShown){
		bar.menuShown=menuShown;
		return menuShown;
	}

	public BaseMenuBar(BaseActivity activity,ArrayList items){
		super(activity);
		imageLoader=activity.imageLoader;
		// Starts GONE, so the bar takes no space until show is called.
		setVisibility(GONE);
		setBackgroundColor(getResources().getColor(R.color.menu_bar));
		setOnClickListener(new MenuBarClickListener(this));
		GridView grid=new GridView(activity);
		grid.setNumColumns(4);
		// The adapter gets the bar, the items and the activity's title as a string. String.valueOf
		// turns a null title into the text "null" rather than failing.
		grid.setAdapter(new MenuItemAdapter(this,activity,items,String.valueOf(activity.getTitle())));
		addView(grid,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		// Y runs from 1 to 0 of the bar's own height: the bar starts one full height below its
		// place and ends in it, over 200 ms.
		showAnimation=new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,1,Animation.RELATIVE_TO_SELF,0);
		showAnimation.setDuration(200);
		showAnimation.setAnimationListener(new MenuBarShowAnimationListener(this));
		// The reverse move, from its place to one full height below it, also over 200 ms.
		hideAnimation=new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,1);
		hideAnimation.setDuration(200);
		hideAnimation.setAnimationListener(new MenuBarHideAnimationListener(this));
	}

	public void show(){
		setVisibility(VISIBLE);
		startAnimation(showAnimation);
	}

	public void hide(){
		startAnimation(hideAnimation);
		setVisibility(GONE);
	}
}
