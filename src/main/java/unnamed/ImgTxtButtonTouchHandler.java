/*
 * Recolors an ImgTxtButton's label while a finger is on it. ACTION_DOWN switches the child tagged
 * mText to the pressed text color and ACTION_UP restores the normal color. Other actions, such as
 * a move or a cancel, leave the color unchanged.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.component.ImgTxtButton;

public final class ImgTxtButtonTouchHandler implements View.OnTouchListener
{
    public ImgTxtButtonTouchHandler (final ImgTxtButton view)
    {
    }
    
    @Override
    public final boolean onTouch(final View v, final MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            ((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.button_text_pressed));
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            ((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.button_text));
        }
        
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
