/*
 * Toggles playback on each tap: a playing player is paused, and a player in any other state is
 * started.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.MediaPlayerActivity;
import cn.ralrotra.client2605853.R;

// 播放暂停按钮点击事件监听类
public final class MediaPlayPauseClickListener implements View.OnClickListener {

	private MediaPlayerActivity activity;

	public MediaPlayPauseClickListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
			// The button shows the action the next tap will perform. Pausing switches it to the
			// play icon, and starting switches it to the pause icon.
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.media_player_play);
			MediaPlayerActivity.getPlayer(activity).pause();
		} else {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.media_player_pause);
			MediaPlayerActivity.getPlayer(activity).start();
		}
	}

}
