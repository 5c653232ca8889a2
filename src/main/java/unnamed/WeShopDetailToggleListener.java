/*
 * Opens or closes the buy panel by running a WeShopDetailSlideTask over the panel's height, and
 * turns the arrow to match.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

public final class WeShopDetailToggleListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public WeShopDetailToggleListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}
	
	@Override
	public final void onClick(View view) {
		// Clicks are dropped while a slide runs, because the slide task sets this flag in
		// onPreExecute and clears it in onPostExecute.
		if (!WeShopDetailPageView.isAnimating(this.pageView)) {
			if (WeShopDetailPageView.isBuyPanelHidden(this.pageView).booleanValue()) {
				WeShopDetailPageView.getBuyPanel(this.pageView).setVisibility(View.VISIBLE);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					WeShopDetailPageView.getBuyPanelArrow(this.pageView).setRotation(180.0F);
				}
				new WeShopDetailSlideTask(this.pageView).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getBuyPanel(this.pageView).getHeight())), Integer.valueOf(15) });
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					WeShopDetailPageView.getBuyPanelArrow(this.pageView).setRotation(360.0F);
				}
				// Closing steps by 22 with no bounce. A height of 300 takes 14 updates, and the
				// last one moves 14. The task hides the panel at the end.
				new WeShopDetailSlideTask(this.pageView).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getBuyPanel(this.pageView).getHeight())), Integer.valueOf(-22) });
			}
		}
	}
}
