package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.ralrotra.client2605853.view.ActionView;

/**
 * 活动返回监听器
 */
public final class ActivityResultHandler implements ActivityResultListener {
	
	private ActionView actionView;

	/**
	 * 构造方法
	 * @param view 采收器
	 */
	public ActivityResultHandler(ActionView view) {
		actionView = view;
	}

	/**
	 * 当收到活动返回的结果时
	 * @param requestCode 请求代码
	 * @param resultCode 结果代码
	 * @param data 返回数据
	 */
	@Override
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Any other result code is dropped here.
		if (resultCode == Activity.RESULT_OK) {
			// If the view has not finished loading, the result is stored and ContentLoader2
			// replays it once loading completes.
			if (!ActionView.isReady(actionView)) {
				ActionView.setPendingRequestCode(actionView, requestCode);
				ActionView.setPendingResultCode(actionView, resultCode);
				ActionView.setPendingData(actionView, data);
				ActionView.setHasPendingResult(actionView, true);
			} else {
				ActionView.setHasPendingResult(actionView, false);
				actionView.handleActivityResult(requestCode, resultCode, data);
			}
		}
	}
	
}
