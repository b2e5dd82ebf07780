/*
 * Builds a Baidu map for a list. It fills a marker overlay from the list's items, centres on the
 * first marker, adds a my-location overlay and a hidden popup view inside the map, and puts a
 * locate button above it. A LocationClient with a listener bound to this view supplies position
 * fixes. The button's click listener and the activity's reset, pause, restore, save-state and done
 * hooks are objects given this view, which reach its map, client and flags through the static
 * accessors. setData must run before any of them, as it creates everything they read.
 */
package cn.ralrotra.client2605853.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import unnamed.CListMapPauser;
import unnamed.CListMapRestorer;
import unnamed.ListInfo;
import unnamed.MapDestroyCallback;
import unnamed.MapItemOverlay;
import unnamed.MapLocationListener;
import unnamed.MapOwner;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;

/**
 * The map view of a list (viewType 10): a marker for each item with a position, a popup with the
 * title of the marker tapped, and a locate button that follows the user's position. The screen's
 * pause, resume, state and destroy reach the map.
 */
public class CListMapView extends LinearLayout {
	/**
	 * Static, so all instances share one map and one popup; each setData replaces them, and the
	 * static getters return those of the latest call.
	 */
	private static MapView mapView;
	private static View popupView;
	public Handler uiHandler=new Handler();
	private BaseActivity activity;
	private ListInfo listInfo;
	private MapController mapController;
	private MyLocationOverlay locationOverlay;
	/**
	 * A single instance, created with the view and handed out by getLocationData.
	 */
	private LocationData locationData=new LocationData();
	private LocationClient locationClient;
	private ArrayList overlayItems=new ArrayList();
	private Button locateButton;
	/**
	 * Starts at -1, which is no valid marker index.
	 */
	private int selectedIndex=-1;
	/**
	 * Starts false, matching the locate button's off drawable set in setData.
	 */
	private boolean locationEnabled;

	public static MapView getMapView(){
		return mapView;
	}
	public static View getPopupView(){
		return popupView;
	}
	public static BaseActivity getActivity(CListMapView view){
		return view.activity;
	}
	public static Handler getHandler(CListMapView view){
		return view.uiHandler;
	}
	public static MapController getMapController(CListMapView view){
		return view.mapController;
	}
	public static MyLocationOverlay getLocationOverlay(CListMapView view){
		return view.locationOverlay;
	}
	public static LocationData getLocationData(CListMapView view){
		return view.locationData;
	}
	public static LocationClient getLocationClient(CListMapView view){
		return view.locationClient;
	}
	public static ArrayList getOverlayItems(CListMapView view){
		return view.overlayItems;
	}
	public static Button getLocateButton(CListMapView view){
		return view.locateButton;
	}
	public static int getSelectedIndex(CListMapView view){
		return view.selectedIndex;
	}
	public static int setSelectedIndex(CListMapView view,int selectedIndex){
		view.selectedIndex=selectedIndex;
		return selectedIndex;
	}
	public static boolean isLocationEnabled(CListMapView view){
		return view.locationEnabled;
	}
	public static boolean setLocationEnabled(CListMapView view,boolean locationEnabled){
		view.locationEnabled=locationEnabled;
		return locationEnabled;
	}

	/** Fixes from GPS as well as the network, in Baidu's coordinates, as the map draws them. */
	public static void applyLocationOption(CListMapView view){
		LocationClientOption option=new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// Needs locationClient, which only setData creates; before that this throws
		// NullPointerException.
		view.locationClient.setLocOption(option);
	}

	public CListMapView(Context context){
		super(context);
	}

	public void setData(BaseActivity activity,ListInfo listInfo){
		this.activity=activity;
		this.listInfo=listInfo;
		setOrientation(VERTICAL);
		activity.updatePage(listInfo);
		mapView=new MapView(activity);
		mapController=mapView.getController();
		// Zoom level 14 is set before any centre, so the first marker shows at that level.
		mapController.setZoom(14);
		MapItemOverlay markers=new MapItemOverlay(this,getResources().getDrawable(R.drawable.map_marker),listInfo.contentItems,mapView);
		// The overlay fills overlayItems, which this view owns; the size check below reads that
		// list afterwards.
		markers.addItem(overlayItems);
		// With no markers, the map keeps its own default centre instead of failing on get(0).
		if(overlayItems.size()>0)
			mapController.setCenter(((OverlayItem)overlayItems.get(0)).getPoint());
		mapView.getOverlays().add(markers);
		locationOverlay=new MyLocationOverlay(mapView);
		mapView.getOverlays().add(locationOverlay);
		popupView=LayoutInflater.from(activity).inflate(R.layout.map_popup,null);
		popupView.setVisibility(View.GONE);
		// Added hidden and with no point; BOTTOM_CENTER makes the popup's bottom middle sit on
		// whatever point it is later given.
		mapView.addView(popupView,new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,MapView.LayoutParams.WRAP_CONTENT,null,MapView.LayoutParams.BOTTOM_CENTER));
		locationClient=new LocationClient(activity);
		// The client and its listener are created here, but this method does not start the client.
		locationClient.registerLocationListener(new MapLocationListener(this));
		locateButton=new Button(activity);
		locateButton.setBackgroundResource(R.drawable.map_locate_off);
		locateButton.setText(R.string.map_locate);
		locateButton.setOnClickListener(new MapOwner(this));
		addView(locateButton,new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
		// The map takes all height left below the button.
		addView(mapView,new LayoutParams(LayoutParams.MATCH_PARENT,0,1));
		// These five hooks let the screen's lifecycle reach this map; each replaces whatever the
		// activity held before.
		activity.resetCallback=new MapResumeCallback(this);
		activity.mapPauser=new CListMapPauser(this);
		activity.mapRestorer=new CListMapRestorer(this);
		activity.bundleSaver=new MapSaveStateCallback(this);
		activity.doneCallback=new MapDestroyCallback(this);
	}
}
