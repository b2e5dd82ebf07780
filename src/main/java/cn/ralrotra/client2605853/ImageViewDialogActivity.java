/*
 * Shows one image, named by the SourceID extra, in a dialog layout with a close button and a
 * rounded placeholder. The loader fetches it at four fifths of the screen size. A touch not
 * consumed by a child view finishes the activity, and analytics sessions follow the ndstats
 * resource as in the other activities.
 */
package cn.ralrotra.client2605853;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.AppUtil;
import unnamed.BitmapUtil;
import unnamed.ImageDialogClickListener;
import unnamed.ImageLoader;

public class ImageViewDialogActivity extends Activity{
	private String imageId;
	private ImageView imageView;
	private ImageButton closeButton;
	private int width;
	private int height;
	private Bitmap placeholder;
	private ImageLoader loader;
	
	public static String getImageId(ImageViewDialogActivity activity){
		return activity.imageId;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MyApplication.instance.addActivity(this);	
		if(this.getString(R.string.ndstats).equals("2"))
			AppUtil.initStats(this);

		this.setContentView(R.layout.dialog_image);		
		this.loader=new ImageLoader(this);
		// The placeholder drawable is turned into a bitmap with rounded corners once per activity
		// and given to the loader with the target view.
		this.placeholder=BitmapUtil.toRoundCorner(
				BitmapUtil.drawableToBitmap(getResources().getDrawable(R.drawable.placeimage)));
		
		
		this.imageId=getIntent().getStringExtra("SourceID");
        this.imageView=(ImageView) this.findViewById(R.id.source_img);
        this.closeButton=(ImageButton) this.findViewById(R.id.source_close_image);
        // Target size is four fifths of each display dimension in integer arithmetic, so 720 by
        // 1280 gives 576 by 1024; the same size goes into the image URL and to the loader.
        this.width=this.getWindowManager().getDefaultDisplay().getWidth()*4/5;
        this.height=this.getWindowManager().getDefaultDisplay().getHeight()*4/5;
        loader.loadImage(this,
        		AppUtil.getImageUrl(this,this.imageId,width,height),
        		this.imageView,placeholder,width,height,null,0);
		
		this.closeButton.setOnClickListener(new ImageDialogClickListener(this));
	}
	
	protected void onResume(){
		super.onResume();
		
		if(this.getString(R.string.ndstats).equals("1"))
			NdAnalytics.onStartSession(this);
		else if(this.getString(R.string.ndstats).equals("2"))
			AppUtil.startStatsSession(this);
	}
	
	protected void onPause(){
		super.onPause();
		if(this.getString(R.string.ndstats).equals("1"))
			NdAnalytics.onStopSession(this);
		else if(this.getString(R.string.ndstats).equals("2"))
			AppUtil.stopStatsSession(this);
	};
	
	public boolean onTouchEvent(MotionEvent event){
		// Finishes on every touch event that reaches here, including the first down, so the dialog
		// closes at the first tap outside its controls.
		this.finish();
        return super.onTouchEvent(event);
	}

}
