/*
 * Opens ShareActivity for the detail page. The extras are the view's action item under
 * "ActionItem", and the product name and first image URL from the binder's page data under "Title"
 * and "ImageURL".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3313167.ShareActivity;
import cn.ralrotra.client3313167.view.CommodityDetailPageView;

final class ShareClickListener implements View.OnClickListener {
    private DetailPageBinder binder;
	
    ShareClickListener(DetailPageBinder binder) {
			this.binder = binder;
	    }

	public final void onClick(View view) {
		Intent intent = new Intent(CommodityDetailPageView.getActivity(binder.detailView), ShareActivity.class);
		intent.putExtra("ActionItem", CommodityDetailPageView.getActionItem(binder.detailView));
		intent.putExtra("Title", binder.pageData.product.name);
		// An empty image array sends an empty string rather than indexing element 0.
		intent.putExtra("ImageURL", binder.pageData.product.imageUrls.length>0?binder.pageData.product.imageUrls[0]:"");
		CommodityDetailPageView.getActivity(binder.detailView).startActivity(intent);
	}
}
