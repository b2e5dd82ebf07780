package unnamed;

import cn.ralrotra.client2605853.view.CShakeView;

/**
 * 摇一摇结束
 */
public final class ShakeStopCallback implements DoneCallback {
	private CShakeView v;

	public ShakeStopCallback(CShakeView v) {
		this.v = v;
	}

	@Override
	public final void onDone() {
		// Once done, the view's shake detector is stopped.
		CShakeView.getShakeDetector(this.v).stop();
	}
}
