/*
 * Once the player is prepared, this hides the loading view, shows the time view and title, and
 * starts playback. It then schedules a progress update once a second on the activity's scheduler,
 * with the first update after one second.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client2605853.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

// 媒体播放器准备完毕事件监听类
public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

	/**
	 * MediaProgressScheduler reads this field to reach the activity.
	 */
	final MediaPlayerActivity activity; // 主Activity

	public MediaPreparedListener(MediaPlayerActivity activity) {

		this.activity = activity;
	}

	public final void onPrepared(MediaPlayer mp) {
		// 隐藏正在加载标志
		MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
		// 显示时长模块
		MediaPlayerActivity.getTimeView(activity).setVisibility(View.VISIBLE);
		// 显示标题
		MediaPlayerActivity.getTitleView(activity).setText("film");
		// 播放视频
		mp.start();
		// 延迟一秒钟开始更新时长模块
		MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new MediaProgressScheduler(this), 1000, 1000,
				TimeUnit.MILLISECONDS);
	}

}
