/*
 * Toggles location tracking on the map view. Turning it on starts the location client if needed,
 * applies the location options, requests a fix, enables the compass and shows the on button.
 * Turning it off stops the client, disables the compass and shows the off button.
 */
package unnamed;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.CListMapView;

final class LocationToggleTask
implements Runnable {
	
    LocationToggleTask(MapOwner owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run()  {
        // The flag is flipped first, and the branch below reads the new value.
        CListMapView.setLocationEnabled(this.owner.view, !CListMapView.isLocationEnabled(this.owner.view));
        if(CListMapView.isLocationEnabled(this.owner.view)) {
            // The isStarted checks keep the client from being started or stopped twice.
            if(!CListMapView.getLocationClient(this.owner.view).isStarted()) {
                CListMapView.getLocationClient(this.owner.view).start();
            }

            CListMapView.applyLocationOption(this.owner.view);
            CListMapView.getLocationClient(this.owner.view).requestLocation();
            CListMapView.getLocationOverlay(this.owner.view).enableCompass();
            CListMapView.getLocateButton(this.owner.view).setBackgroundResource(R.drawable.map_locate_on);
        }
        else {
            if(CListMapView.getLocationClient(this.owner.view).isStarted()) {
                CListMapView.getLocationClient(this.owner.view).stop();
            }

            CListMapView.getLocationOverlay(this.owner.view).disableCompass();
            CListMapView.getLocateButton(this.owner.view).setBackgroundResource(R.drawable.map_locate_off);
        }
    }

    private MapOwner owner;
}
