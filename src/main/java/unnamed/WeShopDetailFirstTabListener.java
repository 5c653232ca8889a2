package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

public final class WeShopDetailFirstTabListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public WeShopDetailFirstTabListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}
	
	@Override
	public final void onClick(View view) {
		// Clicking switches the detail page to tab 1; the second listener uses 2.
		this.pageView.setTab(1);
	}
}
