/*
 * On reset, resumes the map view from CListMapView.getMapView(); the constructor's view argument
 * is not kept.
 */
package unnamed;

import cn.ralrotra.client2605853.view.CListMapView;

public final class MapResumeCallback
implements ListResetCallback {
	
    public MapResumeCallback(CListMapView view) {
    }

    @Override
    public final void onReset() {
        CListMapView.getMapView().onResume();
    }
}
