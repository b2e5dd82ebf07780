/*
 * Click handler for the user layout of view type 12; it opens the first action of the shake view's
 * current content item in the view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.CShakeView;

// 主题图片点击事件
final class ShakeImageClickListener implements View.OnClickListener {
	private ShakeUiUpdater updater;

	ShakeImageClickListener(ShakeUiUpdater updater) {
		this.updater = updater;
	}

	@Override
	public final void onClick(View v) {
		AlertHelper.openAction(CShakeView.getActivity(this.updater.view),
				(ActionItem) CShakeView.getContentItem(this.updater.view).actions.get(0), null);
	}
}
