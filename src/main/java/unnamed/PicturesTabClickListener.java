/*
 * Holds the detail page it was built for and asks that page to switch tabs on every click; the
 * page decides what each tab number shows.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

public final class PicturesTabClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public PicturesTabClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}
	
	@Override
	public final void onClick(View view) {
		// Clicking switches the detail page to tab 1; the buyers tab uses 2.
		this.pageView.setTab(1);
	}
}
