package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.view.CShakeView;

// 动作行点击事件
final class ShakeRowClickListener implements View.OnClickListener {
	private ShakeUiUpdater u;

	ShakeRowClickListener(ShakeUiUpdater u) {
		this.u = u;
	}

	@Override
	public final void onClick(View v) {
		// Clicking the action row runs the shown item's first action, so the item needs at least
		// one action.
		AlertHelper.openAction(CShakeView.getActivity(this.u.v),
				(ActionItem) CShakeView.getContentItem(this.u.v).actions.get(0), null);
	}
}
