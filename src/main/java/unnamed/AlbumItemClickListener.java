/*
 * Removes one album entry when its row is clicked. For a type 1 entry it first unticks matching
 * gallery selections, then it updates the count label and the album list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopAlbumView;

final class AlbumItemClickListener implements View.OnClickListener {
	private int index;
	private AlbumAdapter adapter;

	AlbumItemClickListener(AlbumAdapter adapter, int index) {
		this.adapter = adapter;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		// Every selection path equal to this entry's path is unticked, so duplicates are all
		// cleared.
		if (((AlbumImage) WeShopAlbumView.getImageList(this.adapter.albumView)
				.get(this.index)).type == 1) {
			for (int i = 0; i < WeShopAlbumView.getSelection(this.adapter.albumView).paths.size(); i++) {
				if (("" + WeShopAlbumView.getSelection(this.adapter.albumView).paths.get(i))
						.equals(((AlbumImage) WeShopAlbumView.getImageList(this.adapter.albumView)
								.get(this.index)).path))
					WeShopAlbumView.getSelection(this.adapter.albumView).checked.set(i, false);
			}
			WeShopAlbumView.getGalleryAdapter(this.adapter.albumView).notifyDataSetChanged();
		}

		WeShopAlbumView.getImageList(this.adapter.albumView).remove(this.index);
		// Read after removal; example: 5 entries give 4 rows, and one click leaves 3 rows and the
		// label "3/9".
		WeShopAlbumView.setImageCount(this.adapter.albumView, this.adapter.getCount());
		WeShopAlbumView.getCountView(this.adapter.albumView).setText(
				this.adapter.getCount() + "/9");
		// Rebinding gives every row a listener with its new index, since entries after the removed
		// one shift down by one.
		WeShopAlbumView.getAlbumAdapter(this.adapter.albumView).notifyDataSetChanged();
	}
}
