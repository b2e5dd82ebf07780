/*
 * Pairs a parsed form field with the view created for its input.
 */
package unnamed;

import android.view.View;

/** A field of a shown form and the view that holds its input. */
public final class FormEntry {
	public FormField field;
	public View view;

	public FormEntry(FormField field,View view){
		this.field=field;
		this.view=view;
	}
}
