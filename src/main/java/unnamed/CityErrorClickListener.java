/*
 * Its onClick is empty, so a click has no effect beyond what the dialog itself does when any
 * button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

/** The button of an error dialog: the dialog closes. */
public final class CityErrorClickListener implements DialogInterface.OnClickListener {
	public CityErrorClickListener(CityLoadRunnable owner){
	}

	@Override
	public final void onClick(DialogInterface dialog,int which){
	}
}
