/*
 * Click handler for a quantity range's plus button. It adds one while the value is below both
 * 99999 and the range's maximum, moves the cursor to the end, and reports the value to the
 * increase listener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.component.MyRange;

/**
 * 增加按钮事件
 */
public final class IncreaseClickListener implements View.OnClickListener {
	private MyRange range;

	public IncreaseClickListener(MyRange range) {
		this.range = range;
	}

	public final void onClick(View v) {
		try {
			// 不超过上限
			if (Integer.parseInt(MyRange.getInput(range).getText().toString()) < 99999
					&& Integer.parseInt(MyRange.getInput(range).getText().toString()) < MyRange
							.getMax(range))
				MyRange.getInput(range).setText(
						(Integer.parseInt(MyRange.getInput(range).getText().toString()) + 1)
								+ "");

			MyRange.getInput(range).setSelection(
					MyRange.getInput(range).getText().toString().length());
			// 有监听器时告知新值
			if (MyRange.getIncreaseListener(range) != null) {
				MyRange.getIncreaseListener(range).onQuantityChanged(
						Integer.parseInt(MyRange.getInput(range).getText().toString()));
			}
		} catch (NumberFormatException ex) {
			MyRange.getInput(range).setText("1");
			MyRange.getInput(range).setSelection(
					MyRange.getInput(range).getText().toString().length());
		}
	}
}
