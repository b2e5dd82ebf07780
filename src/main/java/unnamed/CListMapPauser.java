/*
 * Passes a pause call on to the map view that CListMapView.getMapView() returns.
 */
package unnamed;

import cn.ralrotra.client2605853.view.CListMapView;

public class CListMapPauser {
	public CListMapPauser(CListMapView view) {
	}
	public void pause() {
		CListMapView.getMapView().onPause();

	}
}
