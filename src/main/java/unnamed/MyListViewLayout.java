/*
 * LinearLayout that inflates the module_list layout into itself and keeps its list view, found by
 * id ListView1, as a MyListView. The ModulePageLayout argument is not used.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.component.ModulePageLayout;
import cn.ralrotra.client2605853.component.MyListView;

public final class MyListViewLayout extends LinearLayout
{
    public MyListView listView;
    
    public MyListViewLayout(final ModulePageLayout layout, final Context context)
    {
        super(context);
        inflate(context, R.layout.module_list, this);
        this.listView = (MyListView)this.findViewById(R.id.ListView1);
    }
}
