package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2605853.view.CListGalleryView;

/**
 * 采收器图文消息处理器
 */
public final class GalleryHandler extends Handler {

	/**
	 * 构造方法
	 * @param galleryView 拥有者
	 */
	public GalleryHandler(CListGalleryView galleryView) {
		// The gallery view is not stored; super() binds this handler to the looper of the
		// constructing thread.
		super();
	}

	/**
	 * 处理消息时
	 * @param msg 事件
	 */
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
	
}
