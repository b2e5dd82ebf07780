/*
 * When run, clears the initializing flag on the application it was built with, marking its startup
 * work as finished.
 */
package unnamed;

import cn.ralrotra.client2605853.MyApplication;

// 主软件应用初始化完成事件补助类
public final class AppInitRunnable implements Runnable {

	private MyApplication application;

	public AppInitRunnable(MyApplication application) {
		this.application = application;
	}

	public final void run() {
		// 主软件应用初始化完毕，标志应恢复
		MyApplication.setInitializing(application, false);
	}

}
