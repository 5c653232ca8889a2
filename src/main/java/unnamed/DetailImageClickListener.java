/*
 * Opens AlbumActivity from the detail page held by the binder. The intent carries the page's image
 * URL list under "piclist" with isExtends set to true, and the page's activity both builds the
 * intent and starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3313167.AlbumActivity;
import cn.ralrotra.client3313167.view.CommodityDetailPageView;

final class DetailImageClickListener implements View.OnClickListener {
    private DetailPageBinder binder;
    
    DetailImageClickListener(DetailPageBinder binder) {
		this.binder = binder;
	}

	/**
	 * Opens the album with every stored image URL, not just the first one shown as the main image.
	 */
	public final void onClick(View view) {
		final Intent intent = new Intent(CommodityDetailPageView.getActivity(binder.detailView), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("piclist", CommodityDetailPageView.getImageUrls(binder.detailView));
		CommodityDetailPageView.getActivity(binder.detailView).startActivity(intent);
	    }
}
