/*
 * Saves form input by writing each form entry's current value into a Bundle keyed by its field
 * name. Text fields store their text as a string, and spinners store their selected position as an
 * int. Entries whose view is neither type are not written, so their values are not kept.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.ralrotra.client2605853.view.ActionView;

public final class FormBundleSaver implements BundleSaver
{
	private ActionView view;
	
	public FormBundleSaver(ActionView view)
	{
		this.view = view;
	}
	
	/**
	 * Writes the current form input values into the given bundle.
	 * 
	 * @param bundle
	 */
	@Override
	public final void onSaveInstanceState(Bundle bundle)
	{
		for (FormEntry formEntry : ActionView.getFormEntries(this.view))
		{
			if (formEntry.view instanceof EditText)
			{
				bundle.putString(formEntry.field.name,
						((EditText) formEntry.view).getText().toString());
			}
			else if (formEntry.view instanceof Spinner)
			{
				bundle.putInt(formEntry.field.name,
						((Spinner) formEntry.view).getSelectedItemPosition());
			}
		}
	}
}
