/*
 * Applies the layout parameters captured at construction to the shop home view's search input when
 * run. Building the params and applying them are separate steps, so the apply can be run later.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client3313167.view.WeShopShopHomeView;

public final class SearchBoxLayoutApplier implements Runnable
{
	private RelativeLayout.LayoutParams layoutParams;
	private WeShopShopHomeView homeView;
	public SearchBoxLayoutApplier(WeShopShopHomeView homeView,RelativeLayout.LayoutParams layoutParams)
	{
		this.homeView=homeView;
		this.layoutParams=layoutParams;
	}
	@Override
	public final void run() {
		WeShopShopHomeView.getSearchInput(this.homeView).setLayoutParams(this.layoutParams);
	}
}
