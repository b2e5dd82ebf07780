/*
 * The chosen index picks one of three styles by position, so the dialog's items must be listed
 * small, medium, large; an index outside 0 to 2 throws. The style id is saved under "txtSize" with
 * a synchronous commit before the view applies it. The dialog closes last.
 */
package unnamed;

import android.content.DialogInterface;

/** Keeps the text size chosen (small, medium, large as TextAppearance styles) and shows the page in it. */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	private TextSizeMenuListener listener;

	TextSizeChoiceListener(TextSizeMenuListener listener){
		this.listener=listener;
	}

	@Override
	public final void onClick(DialogInterface dialog,int which){
		int[] styles={android.R.style.TextAppearance_Small,android.R.style.TextAppearance_Medium,android.R.style.TextAppearance_Large};
		listener.contentView.prefs.edit().putInt("txtSize",styles[which]).commit();
		listener.contentView.applyTextSize();
		dialog.dismiss();
	}
}
