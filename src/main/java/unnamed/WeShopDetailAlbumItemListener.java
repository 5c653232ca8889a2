/*
 * Opens AlbumActivity with every picture of the page's album, whichever grid item was clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3313167.AlbumActivity;
import cn.ralrotra.client3313167.view.WeShopDetailPageView;

public final class WeShopDetailAlbumItemListener implements AdapterView.OnItemClickListener {
	private WeShopDetailPageView pageView;
	
	public WeShopDetailAlbumItemListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.pageView), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		// The position is ignored. The list is copied into a String array, which throws
		// ArrayStoreException if the list holds anything but strings.
		intent.putExtra("piclist", (String[])WeShopDetailPageView.getHolder(this.pageView).album.pictures.toArray(new String[0]));
		WeShopDetailPageView.getActivity(this.pageView).startActivity(intent);
	}
}
