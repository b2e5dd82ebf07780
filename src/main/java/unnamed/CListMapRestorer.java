/*
 * Hands a saved state Bundle to the map view returned by CListMapView.getMapView() so that view
 * can restore itself from it.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2605853.view.CListMapView;

public class CListMapRestorer {
	public CListMapRestorer(CListMapView view) {
	}
	public void restoreState(Bundle state) {
		CListMapView.getMapView().onRestoreInstanceState(state);

	}
}
