/*
 * Click handler for a quantity range's minus button. It lowers the number in the range's input by
 * one but never below 1 and moves the cursor to the end. It then reports the current value to the
 * decrease listener when one is set, even if no step was taken.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.component.MyRange;

/**
 * 减少按钮事件
 */
public final class DecreaseClickListener implements View.OnClickListener {
	private MyRange range;

	public DecreaseClickListener(MyRange range) {
		this.range = range;
	}

	public final void onClick(View v) {
		try {
			int intQuantity = Integer.parseInt(MyRange.getInput(range).getText().toString());
			if (intQuantity > 1) {
				MyRange.getInput(range).setText((intQuantity - 1) + "");
				MyRange.getInput(range).setSelection(
						MyRange.getInput(range).getText().toString().length());
			}
			// 有监听器时告知新值
			if (MyRange.getDecreaseListener(range) != null) {
				MyRange.getDecreaseListener(range).onQuantityChanged(
						Integer.parseInt(MyRange.getInput(range).getText().toString()));
			}
		} catch (NumberFormatException e) {
			// Text that does not parse as an integer, such as an empty field, is reset to 1, and
			// the listener is not told.
			MyRange.getInput(range).setText("1");
			MyRange.getInput(range).setSelection(
					MyRange.getInput(range).getText().toString().length());
		}
	}
}
