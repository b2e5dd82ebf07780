/*
 * Refreshes the time text and the seek bar from the player's position and duration, and does so
 * only while the player is playing.
 */
package unnamed;

import cn.ralrotra.client2605853.MediaPlayerActivity;

// 媒体播放进度更新内部类
final class MediaProgressUpdater implements Runnable {

	private MediaProgressScheduler task;

	MediaProgressUpdater(MediaProgressScheduler task) {
		this.task = task;
	}

	public final void run() {
		if (MediaPlayerActivity.getPlayer(task.producer.activity).isPlaying()) {
			// position is a float so that position / duration is not integer division. For
			// example, 30000 of 120000 ms with a bar maximum of 100 gives 25.
			float position = MediaPlayerActivity.getPlayer(task.producer.activity).getCurrentPosition();
			int duration = MediaPlayerActivity.getPlayer(task.producer.activity).getDuration();
			// 显示播放进度
			MediaPlayerActivity.getTimeView(task.producer.activity).setText(MediaPlayerActivity.formatTime((int) position) + " / " + MediaPlayerActivity.formatTime(duration));
			MediaPlayerActivity.getSeekBar(task.producer.activity).setProgress((int) (position / duration * MediaPlayerActivity.getSeekBar(task.producer.activity).getMax()));
		}
	}

}
