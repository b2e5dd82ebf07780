/*
 * Container that inflates module_grid into itself and exposes the MyGridView found there as
 * gridView.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.component.ModulePageLayout;
import cn.ralrotra.client2605853.component.MyGridView;

public final class GridHolder extends LinearLayout {
	public MyGridView gridView;
	public GridHolder(ModulePageLayout layout,Context context){
		super(context);
		inflate(context, R.layout.module_grid, this);
		gridView = (MyGridView) findViewById(R.id.GridView1);
	}
}
