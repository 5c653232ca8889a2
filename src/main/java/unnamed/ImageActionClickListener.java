/*
 * Banner click handler. It navigates from the binder's activity with the banner action held on the
 * detail view, read at the time of the click, and passes null as the last argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.CommodityDetailPageView;

final class ImageActionClickListener implements View.OnClickListener {
    private DetailPageBinder binder;
	
    ImageActionClickListener(DetailPageBinder binder) {
			this.binder = binder;
	    }

    public final void onClick(View view) {
    	ActionNavigator.navigate(binder.activity, CommodityDetailPageView.getBannerAction(binder.detailView), null);
   	}
}
