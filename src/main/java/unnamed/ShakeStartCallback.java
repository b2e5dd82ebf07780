/*
 * Reset callback that starts the shake view's shake detector, the counterpart of
 * ShakeStopCallback.
 */
package unnamed;

import cn.ralrotra.client2605853.view.CShakeView;

/**
 * 开始摇一摇
 */
public final class ShakeStartCallback implements ListResetCallback {
	private CShakeView view;

	public ShakeStartCallback(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void onReset() {
		CShakeView.getShakeDetector(this.view).start();
	}
}
