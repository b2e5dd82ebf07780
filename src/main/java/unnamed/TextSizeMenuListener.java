/*
 * Menu action that shows a single-choice dialog of three text sizes. It preselects the size stored
 * as txtSize in the htmlshow preferences. TextSizeChoiceListener handles the choice.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.ContentShowView;

/**
 * 内容显示页面的选项菜单监听器，响应改变字体大小的点击事件
 */
public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {

	final ContentShowView contentView;
	
	public TextSizeMenuListener(ContentShowView view) {
		this.contentView = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		// The stored value is a TextAppearance style id, defaulting to Small.
		int txtsize = contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt(
				"txtSize", android.R.style.TextAppearance_Small);
		int sizeId = 0;
		if (txtsize == android.R.style.TextAppearance_Small) {
			sizeId = 0;
		} else if (txtsize == android.R.style.TextAppearance_Medium) {
			sizeId = 1;
		} else {
			// Any stored value other than Small or Medium preselects Large.
			sizeId = 2;
		}
		contentView.dialog = new AlertDialog.Builder(contentView.context)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.display_txtsize)
				.setSingleChoiceItems(
						new CharSequence[] {
								contentView.context.getString(R.string.txt_small),
								contentView.context.getString(R.string.txt_medium),
								contentView.context.getString(R.string.txt_large) },
						sizeId, new TextSizeChoiceListener(this)).show();

		return false;
	}
	
}
