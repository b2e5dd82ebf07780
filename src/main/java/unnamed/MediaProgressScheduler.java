/*
 * Runs each second on the scheduler's thread and posts a MediaProgressUpdater to the root view, so
 * the UI update runs on the main thread.
 */
package unnamed;

import cn.ralrotra.client2605853.MediaPlayerActivity;

// 媒体播放进度更新准备内部类
final class MediaProgressScheduler implements Runnable {

	final MediaPreparedListener producer;

	MediaProgressScheduler(MediaPreparedListener producer) {
		this.producer = producer;
	}

	public final void run() {
		// 更新播放时长需要在UI线程中执行
		MediaPlayerActivity.getRootView(producer.activity).post(new MediaProgressUpdater(this));
	}

}
