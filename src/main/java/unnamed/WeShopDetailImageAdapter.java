/*
 * Feeds a list of PictureItem objects to an adapter view as square thumbnails. Each one is loaded
 * through the activity's image loader and hands its item to WeShopDetailImageClickListener when
 * tapped.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class WeShopDetailImageAdapter extends BaseAdapter {
	final WeShopDetailPageView pageView;
	
	private ArrayList items;
	
	public WeShopDetailImageAdapter(WeShopDetailPageView pageView, ArrayList items) {
		super();
		this.pageView = pageView;
		this.items = items;
	}
	
	@Override
	public final int getCount() {
		return this.items.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}
	
	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PictureItem item = (PictureItem) this.items.get(position);
		// A null item returns convertView as it was given, which may be null.
		if (item != null) {
			// A new ImageView is built on every call, and convertView is not reused. With a screen
			// width of 1080, each side is 1080 / 8 = 135 pixels, used both for the layout and for
			// the load size.
			ImageView imageView = new ImageView(WeShopDetailPageView.getActivity(this.pageView));
			imageView.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8));
			WeShopDetailPageView.getActivity(this.pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.pageView), item.imageUrl, imageView, null, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, null, 0);
			imageView.setOnClickListener(new WeShopDetailImageClickListener(this, item));
			convertView = imageView;
		}
		return convertView;
	}
}
