/*
 * Receives location fixes and moves the map to them. Each non-null fix updates the view's location
 * data, pushes that data to the location overlay, refreshes the map, and animates the map
 * controller to the new position. POI callbacks are ignored.
 */
package unnamed;

import cn.ralrotra.client2605853.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener
implements BDLocationListener {
	
    public MapLocationListener(CListMapView view) {
        this.view = view;
    }

    @Override 
	public final void onReceiveLocation(BDLocation location) {
        if(location != null) {
            CListMapView.getLocationData(this.view).latitude = location.getLatitude();
            CListMapView.getLocationData(this.view).longitude = location.getLongitude();
            // The fix radius is stored as the accuracy value the overlay receives.
            CListMapView.getLocationData(this.view).accuracy = location.getRadius();
            CListMapView.getLocationData(this.view).direction = location.getDerect();
            CListMapView.getLocationOverlay(this.view).setData(CListMapView.getLocationData(this.view));
            CListMapView.getMapView().refresh();
            // Coordinates are scaled by one million into GeoPoint's integer microdegrees, and
            // message 1 from the view's handler is passed along with the animation.
            CListMapView.getMapController(this.view).animateTo(new GeoPoint(((int)(CListMapView.getLocationData(this.view).latitude * 1000000)), ((int)(CListMapView.getLocationData(this.view).longitude * 1000000))), CListMapView.getHandler(this.view).obtainMessage(1));
        }
    }

    @Override 
	public final void onReceivePoi(BDLocation location) {
    }

    private CListMapView view;
}
