package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.CShakeView;

// 标题点击事件
final class ShakeTitleClickListener implements View.OnClickListener {
	private ShakeUiUpdater u;

	ShakeTitleClickListener(ShakeUiUpdater u) {
		this.u = u;
	}

	@Override
	public final void onClick(View v) {
		// Clicking the header runs the shown item's first action, so the item needs at least one
		// action.
		AlertHelper.openAction(CShakeView.getActivity(this.u.v),
				(ActionItem) CShakeView.getContentItem(this.u.v).actions.get(0), null);
	}
}
