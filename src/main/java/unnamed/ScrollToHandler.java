/*
 * Animates a MyScrollViewTo scroll step by step. Each message adds the speed to the position,
 * scrolls there and schedules the next message 5 ms later. This goes on until the position reaches
 * 0 or scrolling stops.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3313167.component.MyScrollViewTo;

/**
 * 滚到指定位置
 * 
 */
public final class ScrollToHandler extends Handler {
	private MyScrollViewTo scrollView;

	public ScrollToHandler(MyScrollViewTo view) {
		scrollView = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (MyScrollViewTo.getPosition(scrollView) != 0) {
			if (MyScrollViewTo.isScrolling(scrollView)) {
				MyScrollViewTo.addToPosition(
						scrollView,
						MyScrollViewTo.getSpeed(scrollView));
				// For example, position 3 with speed -5 gives -2, which is clamped to 0; the next
				// message then sees 0 and ends the loop.
				if ((MyScrollViewTo.getSpeed(scrollView) < 0 && MyScrollViewTo.getPosition(scrollView) > 0)
						|| (MyScrollViewTo.getSpeed(scrollView) > 0 && MyScrollViewTo
								.getPosition(scrollView) < 0)) {
					// 速度与位置符号相反时归零
					MyScrollViewTo.setPosition(scrollView, 0);
				}
				MyScrollViewTo.getScrollView(scrollView).scrollTo(0,
						MyScrollViewTo.getPosition(scrollView));
				this.sendEmptyMessageDelayed(0, 5);
			}
		}
	}
}
