package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3313167.view.CommodityDetailPageView;

final class ImageClickListener2 implements View.OnClickListener {
    private DetailPageBinder binder;
    
    ImageClickListener2(DetailPageBinder binder) {
		this.binder = binder;
	}

	/**
	 * Opens the album with every stored image URL, not just the first one shown as the main image.
	 */
	public final void onClick(View view) {
		final Intent intent2 = new Intent().setClassName(CommodityDetailPageView.getActivity(binder.detailView), "cn.ralrotra.client3313167.AlbumActivity");
		intent2.putExtra("isExtends", true);
		intent2.putExtra("piclist", CommodityDetailPageView.getImageUrls(binder.detailView));
		CommodityDetailPageView.getActivity(binder.detailView).startActivity(intent2);
	    }
}
