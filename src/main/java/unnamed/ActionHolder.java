/*
 * A plain holder whose public fields are set once by the constructor; nothing here checks that
 * items lines up with the view's entries.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/** A catalog spinner of a form: its field, its view and the items its entries stand for, in the same order. */
public final class ActionHolder {
	public FormField field;
	public View view;
	public ArrayList items;

	public ActionHolder(FormField field,View view,ArrayList items){
		this.field=field;
		this.view=view;
		this.items=items;
	}
}
