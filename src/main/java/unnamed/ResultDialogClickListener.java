/*
 * Finish-button handler for the warning dialog built by ResultDialogRunnable. It acts only when
 * that runnable's result is fatal, and then reads the owner item's UI-control code. Code 1
 * finishes the owner activity. Code 6 sets result 2 and finishes. Code 7 returns to main with
 * CLEAR_TOP and SINGLE_TOP, and code 8 returns to main with CLEAR_TOP and the RELOAD extra.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2605853.main;

final class ResultDialogClickListener implements DialogInterface.OnClickListener
{
    private ResultDialogRunnable parent;
    
    ResultDialogClickListener (ResultDialogRunnable parent)
    {
        this.parent = parent;
    }
    
    @Override
    public final void onClick (DialogInterface dialog, int which)
    {
        // Only the wrapped result's fatal flag is checked; the button index is ignored, and
        // non-fatal results or other codes leave the activity open.
        if (this.parent.result.result.fatal)
        {
            switch (this.parent.owner.item.uiControl)
            {
                case 1:
                    this.parent.owner.activity.finish();
                    break;
                case 6:
                    this.parent.owner.activity.setResult(2);
                    this.parent.owner.activity.finish();
                    break;
                case 7:
                    Intent intent = new Intent(this.parent.owner.activity, main.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    this.parent.owner.activity.startActivity(intent);
                    break;
                case 8:
                    intent = new Intent(this.parent.owner.activity, main.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("RELOAD", true);
                    this.parent.owner.activity.startActivity(intent);
                    break;
            }
        }
    }
}
