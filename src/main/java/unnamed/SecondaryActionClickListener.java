/*
 * Secondary container click handler. It navigates from the binder's activity with the secondary
 * action held on the detail view, read when the click happens, and passes null as the last
 * argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.CommodityDetailPageView;

final class SecondaryActionClickListener implements View.OnClickListener {
    private DetailPageBinder binder;
	
    SecondaryActionClickListener(DetailPageBinder binder) {
			this.binder = binder;
	    }

    public final void onClick(View view) {
    	ActionNavigator.navigate(binder.activity, CommodityDetailPageView.getSecondaryAction(binder.detailView), null);
    	}
}
