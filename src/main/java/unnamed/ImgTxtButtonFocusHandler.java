/*
 * Recolors an ImgTxtButton's text when focus changes. The child view tagged mText gets the pressed
 * text color while focused and the normal button text color once focus leaves. The constructor
 * argument is not stored.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.component.ImgTxtButton;

public final class ImgTxtButtonFocusHandler implements View.OnFocusChangeListener
{
    public ImgTxtButtonFocusHandler (final ImgTxtButton view)
    {
    }
    
    @Override
    public final void onFocusChange (View v, boolean hasFocus)
    {
        if (hasFocus)
        {
            ((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.button_text_pressed));
        }
        else
        {
            ((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.button_text));
        }
    }
}
