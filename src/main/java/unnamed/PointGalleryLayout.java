/*
 * Gallery container that adds a visible page-point indicator to the module_gallery layout and
 * hides its control bar. It adds a touch flag (false) and a first-item flag (true) to the page's
 * shared lists and takes lastIndex as its slot in both. AutoSlideTask, the touch listener and
 * SpinnerSelectListener use that slot. setPointIndex moves the indicator.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.component.ModulePageLayout;
import cn.ralrotra.client2605853.component.MyGallery;
import cn.ralrotra.client2605853.component.PointPageView;

/**
 * 画廊布局
 */
public final class PointGalleryLayout extends LinearLayout {
	
	public MyGallery gallery;
	public PointPageView pointView;
	private RelativeLayout controlBar;
	boolean forward = true;
	int lastIndex;
	final ModulePageLayout layout;
	
	public PointGalleryLayout(ModulePageLayout layout,Context context){
		super(context);
		this.layout = layout;
		inflate(context, R.layout.module_gallery, this);
		gallery = (MyGallery) findViewById(R.id.Gallery1);
		controlBar = (RelativeLayout) findViewById(R.id.GalleryPanel);
		pointView = (PointPageView) findViewById(R.id.PointView01);
		pointView.setVisibility(VISIBLE);
		controlBar.setVisibility(View.GONE);

		gallery.setSpacing(-1);

		ModulePageLayout.getTouchStates(layout).add(false);
		ModulePageLayout.getFirstItemStates(layout).add(true);
		lastIndex = ModulePageLayout.getTouchStates(layout).size() - 1;

		gallery.setOnTouchListener(new PointGalleryTouchListener(this,layout));
	}

	/**
	 * Forwards the selected position to the point view, so the highlighted dot follows the
	 * gallery.
	 */
	public final void setPointIndex(int index){
        pointView.setPageIndex(index);
    }
}
