/*
 * Each click creates a LocationToggleTask with this owner, and so with the map view, and runs it
 * at once on the clicking thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.CListMapView;

/** The map's locate button: each press turns location on or off. */
public final class MapOwner implements View.OnClickListener {
	final CListMapView view;

	public MapOwner(CListMapView view){
		this.view=view;
	}

	public void onClick(View button){
		new LocationToggleTask(this).run();
	}
}
