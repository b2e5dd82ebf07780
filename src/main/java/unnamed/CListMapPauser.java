package unnamed;

import cn.ralrotra.client2605853.view.CListMapView;

public class CListMapPauser {
	public CListMapPauser(CListMapView paramCListMapView) {
	}
	public void pause() {
		CListMapView.getMapView().onPause();

	}
}
