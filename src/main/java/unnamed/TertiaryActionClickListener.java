/*
 * Tertiary button click handler. It navigates from the binder's activity with the tertiary action
 * held on the detail view, read when the click happens, and passes null as the last argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.CommodityDetailPageView;

final class TertiaryActionClickListener implements View.OnClickListener {
    private DetailPageBinder binder;
	
    TertiaryActionClickListener(DetailPageBinder binder) {
			this.binder = binder;
	    }

    public final void onClick(View view) {
    	ActionNavigator.navigate(binder.activity, CommodityDetailPageView.getTertiaryAction(binder.detailView), null);
   	}
}
