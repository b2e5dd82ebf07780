/*
 * Container that inflates a layout found by class name through BitmapUtil.getLayoutId and sizes it
 * to screen width by five eighths of that width.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2605853.component.ModulePageLayout;

public final class ViewHolderLayout extends LinearLayout {
	public View view;
	public ViewHolderLayout(ModulePageLayout layout,Context context, String className) {
		super(context);
		
		view = View.inflate(context, BitmapUtil.getLayoutId(context, className), this);
		// View.inflate with this as root returns this container, so the size applies to the holder
		// itself, for example 1080 by 675.
		view.setLayoutParams(new LinearLayout.LayoutParams(ModulePageLayout.getScreenWidth(layout), ModulePageLayout.getScreenWidth(layout) * 5 / 8));
	}
}
