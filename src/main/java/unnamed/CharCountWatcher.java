/*
 * Shows the live character count of a LinkInputView's text in its title view. It cuts the text
 * back to 140 characters and colours the count red when a cut happens.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.ActionView;

/**
 * 字符计数监听器
 */
public final class CharCountWatcher implements TextWatcher {
	
	private ActionView actionView;
	private LinkInputView holder;

	/**
	 * 构造方法
	 * @param view 采收器
	 * @param holder 控制器
	 */
	public CharCountWatcher(ActionView view, LinkInputView holder) {
		actionView = view;
		this.holder = holder;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		String countText = holder.editText.getText().length() + actionView.getResources().getString(R.string.common_char);
		holder.titleView.setText(countText);
		// Tracing 141 characters: setText re-enters this method with 140 characters, which sets
		// the normal colour. The outer call then sets red, so the title ends as 140 in red.
		if (holder.editText.getText().length() > 140) {
			holder.editText.setText(holder.editText.getText().subSequence(0, 140));
			holder.titleView.setTextColor(Color.RED);
		} else {
			holder.titleView.setTextColor(actionView.getResources().getColor(R.color.title));
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public final void afterTextChanged(Editable e) {
		if (holder.editText.getText().length() > 140) {
			holder.editText.getText().subSequence(0, 140);
		}
	}
	
}
