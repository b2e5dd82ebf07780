/*
 * Watcher for a quantity range input. It trims entry to five characters, caps it at the range's
 * maximum and keeps the cursor at the end. After each change it reports the parsed value to the
 * change listener, skipping text that does not parse.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2605853.component.MyRange;

/**
 * 数量对话框文字监听
 */
public final class RangeTextWatcher implements TextWatcher {

	private MyRange range;

	public RangeTextWatcher(MyRange range) {
		this.range = range;
	}

	public final void onTextChanged(CharSequence s, int start,
			int before, int count) {
		// This setText fires the watcher again with the shortened text, so the checks also run on
		// that nested pass.
		if (s.length() > 5)
			MyRange.getInput(range).setText(s.subSequence(0, 5));
		if (s.length() != 0) {
			int intQuantity = Integer.parseInt(s.toString());
			// Example: with max 50, typing 120 replaces the text with 50.
			if (intQuantity > MyRange.getMax(range))
				MyRange.getInput(range).setText(MyRange.getMax(range) + "");
		}
		MyRange.getInput(range).setSelection(
				MyRange.getInput(range).getText().toString().length());
	}

	public final void beforeTextChanged(CharSequence s, int start,
			int count, int after) {

	}

	public final void afterTextChanged(Editable s) {
		try {
			if (MyRange.getChangeListener(range) != null){
				MyRange.getChangeListener(range).onQuantityChanged(
						Integer.parseInt(MyRange.getInput(range).getText().toString()));
			}
		} catch (NumberFormatException ex) {
		}
	}
}
