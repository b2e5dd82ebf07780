/*
 * Done callback that stops the shake view's shake detector that ShakeStartCallback started.
 */
package unnamed;

import cn.ralrotra.client2605853.view.CShakeView;

/**
 * 摇一摇结束
 */
public final class ShakeStopCallback implements DoneCallback {
	private CShakeView view;

	public ShakeStopCallback(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void onDone() {
		CShakeView.getShakeDetector(this.view).stop();
	}
}
