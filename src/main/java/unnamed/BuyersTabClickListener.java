/*
 * Click handler that sends any click to the held product detail page as a switch to tab 2; setTab
 * on that page does the actual switching.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

public final class BuyersTabClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public BuyersTabClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}
	
	@Override
	public final void onClick(View view) {
		// Clicking switches the detail page to tab 2; the pictures tab uses 1.
		this.pageView.setTab(2);
	}
}
