/*
 * Builds a text cell from module_frame_text and styles its FrameTextView from a LayoutConfig. It
 * sets the width from the column count and uses a single line for style 3. It applies the config
 * with kind 1 for top text and 2 otherwise, then picks the top or normal colour, fixed size and
 * padding, and alignment.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.component.FrameTextView;
import cn.ralrotra.client2605853.component.ModulePageLayout;

public final class FrameTextLayout extends LinearLayout{
	
	public FrameTextView textView ;
	public FrameTextLayout(ModulePageLayout layout, Context context, LayoutConfig config, boolean isTop) {
		super(context);
		inflate(context, R.layout.module_frame_text, this);
		textView = (FrameTextView) findViewById(R.id.TextView01);

		if (config.columns > 0 && config.style > 1) {
			// 按列数计算宽度
			// 两头减少20，每项再减3
			textView.getLayoutParams().width = (ModulePageLayout.getScreenWidth(layout) - 20) / config.columns - 3;
			if (config.style == 3) {
				// 单行显示
				textView.setSingleLine(true);
			}
		}
		textView.applyConfig(config, isTop ? 1 : 2,
				ModulePageLayout.getTextStyle(layout));

		if (isTop) {
			textView.setTextColor(config.topTextColor);
		} else {
			textView.setTextColor(config.textColor);
		}

		// Set after applyConfig, so this size and padding replace whatever that call set.
		textView.setTextSize(15);
		textView.setPadding(10, 10, 10, 10);

		// Align values other than 1, 2 or 3 leave the inflated gravity unchanged.
		switch (config.align) {
		case 1:// 居中
			textView.setGravity(Gravity.CENTER);
			break;
		case 2:// 靠左
			textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			break;
		case 3:// 靠右
			textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			break;
		}
	}
}
