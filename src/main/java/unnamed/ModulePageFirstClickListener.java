/*
 * Click handler for one ActionGroup on a ModulePageLayout. It picks the first action flagged
 * isDefault, or the first action when none is flagged, and opens it on the layout's host activity
 * through AlertHelper.openAction. A group with more than one action also passes an InnerItem
 * wrapping the group; a single action passes null. A null or empty list does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.component.ModulePageLayout;

public final class ModulePageFirstClickListener implements View.OnClickListener
{
    private ModulePageLayout layout;
    private ActionGroup group;
    
    public ModulePageFirstClickListener (ModulePageLayout layout, ActionGroup group)
    {
        this.layout = layout;
        this.group = group;
    }
    
    @Override
    public final void onClick (View view)
    {
        if (this.group.actions != null && this.group.actions.size() > 0)
        {
            ActionItem act = (ActionItem)this.group.actions.get(0);
            
            for (int i = 0; i < this.group.actions.size(); ++i)
            {
                if (((ActionItem)this.group.actions.get(i)).isDefault)
                {
                    act = (ActionItem)this.group.actions.get(i);
                    break;
                }
            }
            
            // With three actions and the second marked default, the second is opened together with
            // an InnerItem for the whole group.
            if (this.group.actions.size() > 1)
            {
                InnerItem innerItem = new InnerItem(true, null, this.group);
                AlertHelper.openAction(ModulePageLayout.getHostActivity(this.layout), act, innerItem);
            }
            else if (this.group.actions.size() == 1 && act != null)
            {
                AlertHelper.openAction(ModulePageLayout.getHostActivity(this.layout), act, null);
            }
        }
    }
}
