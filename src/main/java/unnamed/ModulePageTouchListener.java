/*
 * Touch callback that controls whether the host activity's root layout accepts touches. While the
 * ModulePageLayout reports that it is intercepting touch, the root is made untouchable; otherwise
 * it is made touchable again. The event passed in is not read.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.component.ModulePageLayout;

public final class ModulePageTouchListener implements TouchCallback
{
    private ModulePageLayout layout;
    private BaseActivity activity;
    
    public ModulePageTouchListener (ModulePageLayout layout, BaseActivity activity)
    {
        this.layout = layout;
        this.activity = activity;
    }
    
    @Override
    public final void updateTouchable (MotionEvent ev)
    {
        if (ModulePageLayout.isTouchIntercepted(this.layout))
        {
            this.activity.rootLayout.setTouchable(false);
            return;
        }
        this.activity.rootLayout.setTouchable(true);
    }
}
