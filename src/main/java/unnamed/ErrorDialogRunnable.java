/*
 * Shows an error on the given activity when run. If the LoadResult has no actions, it builds a
 * warning AlertDialog with the given message and a finish button handled by
 * ErrorDialogClickListener. Otherwise it starts AlertDialogActivity for a result and passes the
 * message, the fatal flag, and the first action's UI-control code and item as extras.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.component.AlertDialogActivity;

import java.io.Serializable;

final class ErrorDialogRunnable implements Runnable
{
    private String message;
    private LoadResult result;
    private Activity activity;
    
    ErrorDialogRunnable (LoadResult result, Activity activity, String message)
    {
        this.result = result;
        this.activity = activity;
        this.message = message;
    }

    /**
     * Gives package-level access to the private activity field.
     */
    static Activity getActivity (ErrorDialogRunnable runnable)
    {
        return runnable.activity;
    }

    @Override
    public final void run ()
    {
        // A null result, a null action list or an empty list all lead to the plain dialog, and
        // only the first action is ever forwarded.
        if (this.result == null || this.result.actions == null || this.result.actions.size() <= 0)
        {
            (new AlertDialog.Builder(this.activity)).setIcon(R.drawable.icon_warning).setTitle(R.string.common_dialog_title_warning).setMessage(this.message).setNegativeButton(R.string.common_button_finish, new ErrorDialogClickListener(this)).show();
        }
        else
        {
            Intent intent = new Intent(this.activity, AlertDialogActivity.class);
            intent.putExtra("ReturnCode", this.result.message);
            intent.putExtra("Status", this.result.fatal);
            intent.putExtra("UIControl", ((ActionItem)this.result.actions.get(0)).uiControl);
            intent.putExtra("ActionItem", (Serializable)this.result.actions.get(0));
            // The outcome comes back to this activity's onActivityResult under request code 60234.
            this.activity.startActivityForResult(intent, 60234);
        }
    }
}
