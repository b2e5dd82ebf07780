package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2605853.view.CListMapView;

public class CListMapRestorer {
	public CListMapRestorer(CListMapView paramCListMapView) {
	}
	public void restoreState(Bundle bnd) {
		CListMapView.getMapView().onRestoreInstanceState(bnd);

	}
}
