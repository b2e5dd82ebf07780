package unnamed;

import cn.ralrotra.client2605853.view.CShakeView;

/**
 * 开始摇一摇
 */
public final class ShakeStartCallback implements ListResetCallback {
	private CShakeView v;

	public ShakeStartCallback(CShakeView v) {
		this.v = v;
	}

	@Override
	public final void onReset() {
		// A reset restarts the view's shake detector.
		CShakeView.getShakeDetector(this.v).start();
	}
}
