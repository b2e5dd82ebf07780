/*
 * Closes both the dialog and its host AlertDialogActivity when the back key arrives, and reports
 * every key event as consumed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.ralrotra.client2605853.component.AlertDialogActivity;

public final class DialogKeyListener implements DialogInterface.OnKeyListener
{
    private AlertDialogActivity activity;
    
    public DialogKeyListener (AlertDialogActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final boolean onKey (DialogInterface dialog, int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            dialog.dismiss();
            this.activity.finish();
        }
        // Returning true for all keys, not only back, stops the dialog from handling any key
        // itself.
        return true;
    }
}
