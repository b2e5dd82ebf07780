/*
 * Handles a button click in the dialog shown by AlertDialogActivity, reading the activity's state
 * through its static getters. When the status flag is set, the UI-control code picks the outcome.
 * Codes 1, 2 and 6 become the activity's result code before it finishes. Codes 7 and 8 bring main
 * back to the top of the task, and 8 also asks for a reload, without finishing. Any other code
 * just finishes. When the status flag is clear, the stored action item, if there is one, goes to
 * AlertHelper.openAction instead.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2605853.component.AlertDialogActivity;
import cn.ralrotra.client2605853.main;

public final class AlertDialogClickListener implements DialogInterface.OnClickListener
{
    private AlertDialogActivity activity;
    
    public AlertDialogClickListener (AlertDialogActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick (DialogInterface dialog, int which)
    {
        if (AlertDialogActivity.getStatus(this.activity))
        {
            switch (AlertDialogActivity.getUiControl(this.activity))
            {
                case 1:
                    this.activity.setResult(1);
                    break;
                case 2:
                    this.activity.setResult(2);
                    break;
                case 6:
                    this.activity.setResult(6);
                    break;
                case 7:
                    // CLEAR_TOP together with SINGLE_TOP removes the activities above an existing
                    // main instance and reuses that instance instead of creating a new one.
                    Intent intent = new Intent(this.activity, main.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    this.activity.startActivity(intent);
                    // Returning here skips the finish() call below.
                    return;
                case 8:
                    intent = new Intent(this.activity, main.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("RELOAD", true);
                    this.activity.startActivity(intent);
                    return;
                default:
                    break;
            }
            this.activity.finish();
        }
        else if (AlertDialogActivity.getActionItem(this.activity) != null)
        {
            AlertHelper.openAction(this.activity, AlertDialogActivity.getActionItem(this.activity), null);
        }
    }
}
