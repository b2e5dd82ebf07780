/*
 * Highlights the selected grid cell and restores the previously selected cell's background when
 * the selection moves or is cleared.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.CListGridView;

public final class GridItemSelectListener
implements AdapterView.OnItemSelectedListener {
	
    public GridItemSelectListener(CListGridView view) {
        super();
        this.view = view;
        this.selectedColor = 0;
        this.selectedView = null;
    }

    @Override 
	public final void onItemSelected(AdapterView parent, View selected, int position, long id) {
        try {
            if(this.selectedView != null) {
                this.selectedView.setBackgroundColor(this.selectedColor);
            }

            // The color saved for restoring is always the normal item color and not the cell's
            // earlier background, so a deselected cell returns to item_normal.
            this.selectedColor = this.view.getResources().getColor(R.color.item_normal);
            this.selectedView = selected;
            selected.setBackgroundColor(selected.getResources().getColor(R.color.item_pressed));
        }
        catch(Exception e) {
        }
    }

    @Override 
	public final void onNothingSelected(AdapterView parent) {
        // Only the color is restored; selectedView stays set, so the next selection resets that
        // cell once more.
        if(this.selectedView != null) {
            this.selectedView.setBackgroundColor(this.selectedColor);
        }
    }

    private int selectedColor;
    private View selectedView;
    private CListGridView view;
}
