/*
 * When start() is called, starts the shake detector that CShakeView supplies for the stored view.
 */
package unnamed;

import cn.ralrotra.client2605853.view.CShakeView;

public class CShakeController {
	public final CShakeView shakeView;
	public CShakeController(CShakeView shakeView) {
		this.shakeView = shakeView;
	}
	public void start() {
		CShakeView.getShakeDetector(shakeView).start();
	}
}
