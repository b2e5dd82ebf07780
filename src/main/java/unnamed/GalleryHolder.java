/*
 * Gallery container that inflates module_gallery, hides its control bar and registers itself in
 * the page's two shared per-gallery lists. It adds a touch flag starting false and a first-item
 * flag starting true. lastIndex is read as the last index right after both adds, so it is this
 * gallery's slot in both lists only while they grow in step.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.component.ModulePageLayout;
import cn.ralrotra.client2605853.component.MyGallery;

/**
 * 画廊布局
 */
public final class GalleryHolder extends LinearLayout {
	final ModulePageLayout layout;
	public MyGallery gallery;
	private RelativeLayout controlBar;
	boolean forward = true;
	int lastIndex;
	
	public GalleryHolder(ModulePageLayout layout,Context context){
		super(context);
		this.layout = layout;
		
		inflate(context, R.layout.module_gallery, this);
		gallery = (MyGallery) findViewById(R.id.Gallery1);
		controlBar = (RelativeLayout) findViewById(R.id.GalleryPanel);
		controlBar.setVisibility(View.GONE);

		// Negative spacing makes neighbouring items overlap by one pixel.
		gallery.setSpacing(-1);

		ModulePageLayout.getTouchStates(layout).add(false);
		ModulePageLayout.getFirstItemStates(layout).add(true);
		lastIndex = ModulePageLayout.getTouchStates(layout).size() - 1;

		gallery.setOnTouchListener(new GalleryTouchListener(this,layout));
		gallery.setOnItemSelectedListener(new GallerySelectListener(this,layout));
	}
}
