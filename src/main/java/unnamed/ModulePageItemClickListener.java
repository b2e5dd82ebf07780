/*
 * Handles a list-row click. The clicked position indexes the groups list given at construction, so
 * that list must line up with the adapter's rows. From the chosen ActionGroup it opens the first
 * isDefault action, or the first action when none is flagged, on the layout's host activity via
 * AlertHelper.openAction. It adds an InnerItem for the whole group when the group holds more than
 * one action.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2605853.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModulePageItemClickListener implements AdapterView.OnItemClickListener
{
    private ModulePageLayout layout;
    private ArrayList groups;
    
    public ModulePageItemClickListener (ModulePageLayout layout, ArrayList groups)
    {
        this.layout = layout;
        this.groups = groups;
    }
    
    @Override
    public final void onItemClick (AdapterView parent, View view, int position, long id)
    {
        // A group with a null or empty action list ignores the click.
        if (((ActionGroup)this.groups.get(position)).actions != null && ((ActionGroup)this.groups.get(position)).actions.size() > 0)
        {
            ActionGroup group = (ActionGroup)this.groups.get(position);
            ActionItem act = (ActionItem)group.actions.get(0);
            
            // Only the first default counts; the break skips any later ones.
            for (int i = 0; i < group.actions.size(); ++i)
            {
                if (((ActionItem)group.actions.get(i)).isDefault)
                {
                    act = (ActionItem)group.actions.get(i);
                    break;
                }
            }
            
            if (group.actions.size() > 1)
            {
                InnerItem item = new InnerItem(true, null, group);
                AlertHelper.openAction(ModulePageLayout.getHostActivity(this.layout), act, item);
            }
            else if (group.actions.size() == 1 && act != null)
            {
                AlertHelper.openAction(ModulePageLayout.getHostActivity(this.layout), act, null);
            }
        }
    }
}
