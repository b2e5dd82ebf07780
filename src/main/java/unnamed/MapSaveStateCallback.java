/*
 * Forwards instance-state saving to the map view from CListMapView.getMapView(), which writes into
 * the given Bundle; the view argument is unused.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2605853.view.CListMapView;

public final class MapSaveStateCallback
implements BundleSaver {
	
    public MapSaveStateCallback(CListMapView view) {
    }

    @Override
    public final void onSaveInstanceState(Bundle state) {
        CListMapView.getMapView().onSaveInstanceState(state);
    }
}
