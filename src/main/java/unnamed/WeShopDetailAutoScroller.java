/*
 * Runs on its own thread and steps the page's gallery back and forth through the album pictures
 * until the thread is interrupted.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

public final class WeShopDetailAutoScroller implements Runnable {
	private WeShopDetailPageView pageView;
	
	public WeShopDetailAutoScroller(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}
	
	// Moves the gallery every three seconds and turns around at either end.
	@Override
	public final void run() {
		while (true) {
			try {
				// An interrupt ends the loop: the page has been left.
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}
			// The position is read before the move, so the direction flips on the step that leaves
			// the first or last picture. With 5 pictures, moving forward from position 4 calls
			// showNext once more and then turns backward.
			int position = WeShopDetailPageView.getGallery(this.pageView).getSelectedItemPosition();
			WeShopDetailPageView.setScrollFlag(this.pageView, false);
			if (WeShopDetailPageView.isScrollingBackward(this.pageView)) {
				WeShopDetailPageView.getGallery(this.pageView).showPrevious();
				if (position <= 0) {
					WeShopDetailPageView.setScrollingBackward(this.pageView, !WeShopDetailPageView.isScrollingBackward(this.pageView));
				}
			} else {
				WeShopDetailPageView.getGallery(this.pageView).showNext();
				if (position >= -1 + WeShopDetailPageView.getHolder(this.pageView).album.pictures.size()) {
					WeShopDetailPageView.setScrollingBackward(this.pageView, !WeShopDetailPageView.isScrollingBackward(this.pageView));
				}
			}
		}
	}
}
