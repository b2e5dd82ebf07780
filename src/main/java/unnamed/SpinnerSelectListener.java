/*
 * Selection listener for a point gallery. It moves the page-point indicator to the selected
 * position and sets the page's first-item flag in this gallery's slot, true only at position 0. It
 * uses the layout passed in rather than the holder's.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2605853.component.ModulePageLayout;

public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener{
	private PointGalleryLayout holder;
	private ModulePageLayout layout;
	
	public SpinnerSelectListener(ModulePageLayout layout,PointGalleryLayout holder){
		this.layout = layout;
		this.holder = holder;
	}
	public final void onItemSelected(AdapterView<?> parent,View view, int position, long id) {
		holder.setPointIndex(position);
		if (position == 0) {
			ModulePageLayout.getFirstItemStates(layout).set(holder.lastIndex, true);
		} else {
			ModulePageLayout.getFirstItemStates(layout).set(holder.lastIndex, false);
		}
	}
	
	public final void onNothingSelected(AdapterView<?> parent) {
		
	}
}
