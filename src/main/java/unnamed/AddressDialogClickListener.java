/*
 * onClick does nothing; AlertDialog buttons dismiss their dialog themselves after calling the
 * listener.
 */
package unnamed;

import android.content.DialogInterface;

/** The button of an error dialog: the dialog closes. */
public final class AddressDialogClickListener implements DialogInterface.OnClickListener {
	public AddressDialogClickListener(ReceiverAddressLoader owner){
	}

	@Override
	public final void onClick(DialogInterface dialog,int which){
	}
}
