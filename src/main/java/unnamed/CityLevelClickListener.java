/*
 * Its onClick is empty, so pressing the button does nothing beyond what the dialog itself does on
 * a click.
 */
package unnamed;

import android.content.DialogInterface;

/** The button of an error dialog: the dialog closes. */
public final class CityLevelClickListener implements DialogInterface.OnClickListener {
	public CityLevelClickListener(CityLoadRunnable owner){
	}

	@Override
	public final void onClick(DialogInterface dialog,int which){
	}
}
