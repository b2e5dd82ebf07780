package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's MapView, which draws Baidu's map tiles: a plain background
 * with its overlays drawn on it, child views placed at their points (MapView.LayoutParams), and a
 * tap offered to the overlays, topmost first. Centre and zoom survive a saved state.
 */
public class MapView extends ViewGroup {
	private final List<Overlay> overlays=new ArrayList<Overlay>();
	private final MapController controller=new MapController(this);
	private final Projection projection=new Projection(this);
	private GeoPoint center=new GeoPoint(0,0);
	private int zoom=12;

	public MapView(Context context){
		super(context);
		setWillNotDraw(false);
		setBackgroundColor(Color.rgb(0xe8,0xf0,0xd8));
	}

	public MapController getController(){
		return controller;
	}

	public List<Overlay> getOverlays(){
		return overlays;
	}

	public Projection getProjection(){
		return projection;
	}

	public GeoPoint getMapCenter(){
		return center;
	}

	public int getZoomLevel(){
		return zoom;
	}

	void moveTo(GeoPoint center,int zoom){
		this.center=center;
		this.zoom=zoom;
		requestLayout();
		invalidate();
	}

	public void refresh(){
		invalidate();
	}

	/** No tiles are loaded here, so there is nothing to pause or resume. */
	public void onPause(){
	}

	public void onResume(){
	}

	public void destroy(){
		overlays.clear();
		removeAllViews();
	}

	public void onSaveInstanceState(Bundle state){
		state.putInt("map_lat",center.getLatitudeE6());
		state.putInt("map_lon",center.getLongitudeE6());
		state.putInt("map_zoom",zoom);
	}

	public void onRestoreInstanceState(Bundle state){
		if(state!=null&&state.containsKey("map_zoom"))
			moveTo(new GeoPoint(state.getInt("map_lat"),state.getInt("map_lon")),state.getInt("map_zoom"));
	}

	@Override
	protected void onMeasure(int widthSpec,int heightSpec){
		measureChildren(MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED),MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(),widthSpec),getDefaultSize(getSuggestedMinimumHeight(),heightSpec));
	}

	@Override
	protected void onLayout(boolean changed,int l,int t,int r,int b){
		for(int i=0;i<getChildCount();i++){
			View child=getChildAt(i);
			LayoutParams params=(LayoutParams)child.getLayoutParams();
			Point at=params.point==null?new Point(0,0):projection.toPixels(params.point,null);
			int left=at.x-child.getMeasuredWidth()/2;
			int top=params.align==LayoutParams.BOTTOM_CENTER?at.y-child.getMeasuredHeight():at.y-child.getMeasuredHeight()/2;
			child.layout(left,top,left+child.getMeasuredWidth(),top+child.getMeasuredHeight());
		}
	}

	@Override
	protected void onDraw(Canvas canvas){
		super.onDraw(canvas);
		for(Overlay overlay:overlays)
			overlay.draw(canvas,this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event){
		// Dragging and pinching never move or zoom the map here, unlike Baidu's MapView; only a
		// lifted finger counts, as a tap wherever it went down, and every event is consumed.
		if(event.getAction()==MotionEvent.ACTION_UP){
			GeoPoint point=projection.fromPixels((int)event.getX(),(int)event.getY());
			for(int i=overlays.size()-1;i>=0;i--){
				if(overlays.get(i).onTap(point,this))
					break;
			}
		}
		return true;
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams params){
		return params instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams(){
		return new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,null,LayoutParams.BOTTOM_CENTER);
	}

	/** A child's place on the map: its point, and how the view sits on it. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		/** The view's bottom centre is at the point; otherwise its centre. */
		public static final int BOTTOM_CENTER=1;
		public GeoPoint point;
		public int align;

		public LayoutParams(int width,int height,GeoPoint point,int align){
			super(width,height);
			this.point=point;
			this.align=align;
		}
	}
}
