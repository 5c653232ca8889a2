/*
 * Shows the album's image list, read from WeShopAlbumView on every call, as rows whose count is
 * one less than the list size. Each bound row carries an AlbumItemClickListener for its position,
 * which removes that entry and refreshes this adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3313167.view.WeShopAlbumView;

public final class AlbumAdapter extends BaseAdapter {

	/**
	 * Package-private so AlbumItemClickListener can reach the shared image list, selection and
	 * views.
	 */
	final WeShopAlbumView albumView;

	public AlbumAdapter(WeShopAlbumView v) {
		this.albumView = v;
	}

	@Override
	public final Object getItem(int position) {
		return WeShopAlbumView.getImageList(this.albumView).get(position);
	}

	@Override
	public final int getCount() {
		// Example: 4 entries give 3 rows, so the last entry is never bound.
		return WeShopAlbumView.getImageList(this.albumView).size() - 1;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		AlbumImage image = (AlbumImage) WeShopAlbumView.getImageList(this.albumView)
				.get(position);
		if (image != null) {
			ImageView theImageView = null;

			// A recycled row keeps its ImageView as its tag, so findViewById runs only on freshly
			// inflated rows.
			if (null == convertView || null == convertView.getTag())
			{
				
				convertView = LayoutInflater.from(WeShopAlbumView.getActivity(this.albumView)).inflate(2130903213, null);
				theImageView = (ImageView) convertView.findViewById(2131361890);

				convertView.setTag(theImageView);
			}
			else
			{
				theImageView = (ImageView) convertView.getTag();
			}
			
			if (image.type == 1) {
				WeShopAlbumView.getActivity(this.albumView).imageLoader.loadImage(
						WeShopAlbumView.getActivity(this.albumView), image.path + "",
						theImageView, null, 0, 0, null, 5);
			}

			// Set again on every bind so the listener's index matches the position now shown.
			convertView.setOnClickListener(new AlbumItemClickListener(this, position));
		}
		return convertView;
	}
}
