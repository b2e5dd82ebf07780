/*
 * Dialog click listener whose onClick does nothing, so a button using it only dismisses the
 * dialog; the ShareActivity argument is accepted but not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2605853.ShareActivity;

public final class NoopDialogListener implements android.content.DialogInterface.OnClickListener 
{
    
	public NoopDialogListener( ShareActivity shareActivity) {
		super();
	}

	/* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     * A listener which does nothing ;-)
     */
    public final void onClick( DialogInterface dialog, int which)
    {
    }

}
