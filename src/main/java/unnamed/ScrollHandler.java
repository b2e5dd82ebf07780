/*
 * Handler that steps MyScrollViewTo's scroll view. Each message adds the speed to the position,
 * sets the speed to 0 when its sign is opposite the position's, scrolls there, and reposts itself
 * after 5 ms. The chain stops once the position is 0 or scrolling is off.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2605853.component.MyScrollViewTo;

/**
 * 默认执行Scroll的Handler
 */
public final class ScrollHandler extends Handler {

	private MyScrollViewTo scrollView;

	public ScrollHandler(MyScrollViewTo scrollView) {
		this.scrollView = scrollView;
	}

	public final void handleMessage(Message msg) {
		// 如果为0. 则结束
		if (MyScrollViewTo.getScrollPosition(scrollView) != 0
				&& MyScrollViewTo.isScrolling(scrollView)) {
			// 按速度移动位置
			MyScrollViewTo.addScrollPosition(scrollView, MyScrollViewTo.getScrollSpeed(scrollView));
			// 位置与速度方向相反时速度归零
			if ((MyScrollViewTo.getScrollSpeed(scrollView) < 0 && MyScrollViewTo.getScrollPosition(scrollView) > 0)
					|| (MyScrollViewTo.getScrollSpeed(scrollView) > 0 && MyScrollViewTo.getScrollPosition(scrollView) < 0))
					MyScrollViewTo.setScrollSpeed(scrollView, 0);
			// 滚动
			MyScrollViewTo.getScrollView(scrollView).scrollTo(0, MyScrollViewTo.getScrollPosition(scrollView));
			// 5毫秒之后重新执行
			sendEmptyMessageDelayed(0, 5);
		}
	}
}
