/*
 * On teardown, stops the location client when one exists, then destroys the map view returned by
 * CListMapView.getMapView().
 */
package unnamed;

import cn.ralrotra.client2605853.view.CListMapView;

public final class MapDestroyCallback
implements DoneCallback {
	
    public MapDestroyCallback(CListMapView view) {
        this.view = view;
    }

    @Override
    public final void onDone() {
        if(CListMapView.getLocationClient(this.view) != null) {
            CListMapView.getLocationClient(this.view).stop();
        }

        CListMapView.getMapView().destroy();
    }

    private CListMapView view;
}
