/*
 * Builds ten image views once: a full-width single view followed by three rows of three equal
 * cells. setImageResource then maps the pictures onto these slots and hides every slot that gets
 * none.
 */
package cn.ralrotra.client2605853.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client2605853.BaseActivity;
import unnamed.ImageRef;

/**
 * The pictures of a post: one single picture, or up to nine in rows of three.
 */
public class LayoutImageView extends LinearLayout {
	/**
	 * Slot 0 holds the single picture, and slots 1 to 9 form the grid in reading order.
	 */
	private ImageView[] images=new ImageView[10];

	public LayoutImageView(Context context,AttributeSet attrs){
		super(context,attrs);
		setOrientation(VERTICAL);
		images[0]=new ImageView(context);
		addView(images[0]);
		LinearLayout row=null;
		for(int i=1;i<10;i++){
			// A new row starts at i = 1, 4 and 7, giving three rows of three.
			if(i%3==1){
				row=new LinearLayout(context);
				addView(row);
			}
			images[i]=new ImageView(context);
			// A zero width with weight 1 makes the three cells share the row's width equally.
			row.addView(images[i],new LayoutParams(0,LayoutParams.WRAP_CONTENT,1));
		}
	}

	/** Shows the pictures (ImageRef, by address): one in the single view, more in the cells in order; the views left over are hidden. */
	public void setImageResource(Context context,ArrayList pictures){
		// context must be a BaseActivity, or the cast throws.
		BaseActivity activity=(BaseActivity)context;
		for(int i=0;i<images.length;i++){
			// With exactly one picture, slot 0 gets index 0 and slots 1 to 9 get negative indexes,
			// so they are hidden. Otherwise slot i shows picture i-1. For example, four pictures
			// fill slots 1 to 4 and hide slot 0 and slots 5 to 9. Pictures after the ninth are
			// never shown, and an empty list hides every slot.
			int index=pictures.size()==1?i-(i>0?10:0):i-1;
			images[i].setVisibility(index>=0&&index<pictures.size()?VISIBLE:GONE);
			if(index>=0&&index<pictures.size())
				activity.imageLoader.loadImage(activity,((ImageRef)pictures.get(index)).id,images[i],activity.defaultImage,activity.screenWidth/4,activity.screenWidth/4,null,0);
		}
	}

	public ImageView getSingleImageView(){
		return images[0];
	}
	public ImageView getImageView1(){
		return images[1];
	}
	public ImageView getImageView2(){
		return images[2];
	}
	public ImageView getImageView3(){
		return images[3];
	}
	public ImageView getImageView4(){
		return images[4];
	}
	public ImageView getImageView5(){
		return images[5];
	}
	public ImageView getImageView6(){
		return images[6];
	}
	public ImageView getImageView7(){
		return images[7];
	}
	public ImageView getImageView8(){
		return images[8];
	}
	public ImageView getImageView9(){
		return images[9];
	}
}
