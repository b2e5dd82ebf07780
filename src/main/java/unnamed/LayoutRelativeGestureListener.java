/*
 * Gesture callbacks for a LayoutRelative that act only while both its touchEnabled and
 * slideEnabled flags are set. A down event marks the layout's down as handled through a static
 * setter. onScroll returns true for a rightward drag whose vertical drift stays under six pixels.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.ralrotra.client2605853.component.LayoutRelative;

public final class LayoutRelativeGestureListener extends GestureDetector.SimpleOnGestureListener
{
    private LayoutRelative layout;
    
    public LayoutRelativeGestureListener (LayoutRelative layout)
    {
        this.layout = layout;
    }
    
    @Override
    public final boolean onDown (MotionEvent event)
    {
        if (this.layout.touchEnabled && this.layout.slideEnabled)
        {
            LayoutRelative.setDownHandled(this.layout, true);
        }
        
        // The base implementation returns false whatever the flags are.
        return super.onDown(event);
    }
    
    @Override
    public final boolean onScroll (MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        boolean shouldFinish = false;
        
        // If either event is null, the scroll is not claimed.
        if (e1 != null && e2 != null)
        {
            if (this.layout.touchEnabled && this.layout.slideEnabled)
            {
                if (!LayoutRelative.isDownHandled(this.layout) && LayoutRelative.getScrollHandler(this.layout) != null)
                {
                    LayoutRelative.getScrollHandler(this.layout);
                }
                
                // a mostly horizontal swipe to the right
                shouldFinish = e1.getX() - e2.getX() < 0.0F && Math.abs(e1.getY() - e2.getY()) < 6.0F;
            }
        }
        
        // For a drag from x=100, y=200 to x=160, y=204, the x difference is -60 and the y drift is
        // 4, so true is returned. Ending at y=206 gives false.
        return shouldFinish;
    }
}
