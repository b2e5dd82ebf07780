/*
 * Keeps the page's first-item flag for this gallery's slot in line with the selection: true when
 * position 0 is selected, false for any other position. The flag is reached through the holder's
 * layout.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2605853.component.ModulePageLayout;

final class GallerySelectListener implements AdapterView.OnItemSelectedListener{
	private GalleryHolder holder;
	
	GallerySelectListener(GalleryHolder holder,ModulePageLayout layout){
		this.holder = holder;
	}
	public final void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
		if (position == 0) {
			ModulePageLayout.getFirstItemStates(holder.layout).set(holder.lastIndex, true);
		} else {
			ModulePageLayout.getFirstItemStates(holder.layout).set(holder.lastIndex, false);
		}
	}
	public final void onNothingSelected(AdapterView<?> parent) {
		
	}
}
