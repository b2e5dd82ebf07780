/*
 * Closes the media player by finishing its activity when the close button is tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.MediaPlayerActivity;

// 播放关闭按钮点击事件监听类
public final class MediaCloseClickListener implements View.OnClickListener {

	private MediaPlayerActivity activity;

	public MediaCloseClickListener(MediaPlayerActivity activity) {

		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}

}
