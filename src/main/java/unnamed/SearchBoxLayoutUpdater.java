/*
 * Holds search-box layout parameters and sets them on the shop home view's search input when run;
 * its run does the same as SearchBoxLayoutApplier's, with the params fixed at construction.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client3313167.view.WeShopShopHomeView;

public final class SearchBoxLayoutUpdater implements Runnable 
{
	private RelativeLayout.LayoutParams layoutParams;
	private WeShopShopHomeView homeView;
	public SearchBoxLayoutUpdater(WeShopShopHomeView homeView,RelativeLayout.LayoutParams layoutParams)
	{
		this.homeView=homeView;
		this.layoutParams=layoutParams;
	}
	@Override
	public final void run() {
		WeShopShopHomeView.getSearchInput(this.homeView).setLayoutParams(this.layoutParams);
	}
}
