/*
 * Seeks the player when the user drags the seek bar, turning progress into a millisecond offset in
 * proportion to the duration. Changes made by code are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client2605853.MediaPlayerActivity;

// 播放进度条数据改变事件监听类
public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	private MediaPlayerActivity activity;

	public MediaSeekBarListener(MediaPlayerActivity activity) {

		this.activity = activity;
	}

	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			// Multiplying by 1.0 forces double math. For example, progress 50 of a maximum of 100
			// on a 120000 ms track seeks to 60000.
			MediaPlayerActivity.getPlayer(activity).seekTo(
					(int) (progress * 1.0 / seekBar.getMax() * MediaPlayerActivity.getPlayer(activity).getDuration()));
			seekBar.setProgress(progress);
		}
	}

	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	public final void onStopTrackingTouch(SeekBar seekBar) {
	}

}
