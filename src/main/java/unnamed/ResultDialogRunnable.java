/*
 * Reports a wrapped load result on the owner's activity. If the result carries no actions, it
 * shows a warning dialog with the result message and a finish button whose listener reads this
 * runnable's owner and result fields. Otherwise it starts AlertDialogActivity for a result with
 * request code 60234. The extras are the message, the fatal flag, and the first action's
 * UI-control code and item.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.component.AlertDialogActivity;

import java.io.Serializable;

final class ResultDialogRunnable implements Runnable
{
    /**
     * Package-visible so that ResultDialogClickListener can reach the owner's activity and item.
     */
    final DialogActivityHolder owner;
    final ResultWrapper result;
    
    ResultDialogRunnable (DialogActivityHolder owner, ResultWrapper result)
    {
        this.owner = owner;
        this.result = result;
    }
    
    @Override
    public final void run ()
    {
        // result and its inner result must not be null; only the action list is checked.
        if (this.result.result.actions == null || this.result.result.actions.size() <= 0)
        {
            (new AlertDialog.Builder(this.owner.activity)).setIcon(R.drawable.icon_warning).setTitle(R.string.common_dialog_title_warning).setMessage(this.result.result.message).setNegativeButton(R.string.common_button_finish, new ResultDialogClickListener(this)).show();
        }
        else
        {
            Intent intent = new Intent(this.owner.activity, AlertDialogActivity.class);
            intent.putExtra("ReturnCode", this.result.result.message);
            intent.putExtra("Status", this.result.result.fatal);
            intent.putExtra("UIControl", ((ActionItem)this.result.result.actions.get(0)).uiControl);
            intent.putExtra("ActionItem", (Serializable)this.result.result.actions.get(0));
            this.owner.activity.startActivityForResult(intent, 60234);
        }
    }
}
