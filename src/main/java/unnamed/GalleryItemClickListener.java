/*
 * Opens the action of a tapped gallery item. It looks up the feed item at the clicked position and
 * hands that item's chosen action to the navigator together with the gallery's activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3313167.view.CListGalleryView;

public final class GalleryItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	private CListGalleryView view;

	public GalleryItemClickListener(CListGalleryView view) {
		this.view = view;
	}

	public final void onItemClick(AdapterView parent, View itemView, int position,
			long id) {
		// Taps at positions outside the current item list are ignored, and so is every tap on an
		// empty list.
		if ((CListGalleryView.getItems(this.view).size() <= 0)
				|| (CListGalleryView.getItems(this.view).size() <= position))
			return;
		FeedItem feedItem = (FeedItem) CListGalleryView.getItems(this.view).get(
				position);
		if ((feedItem.actions == null) || (feedItem.actions.size() <= 0))
			return;
		// prefer the action flagged as default, else the first one
		ActionItem actionItem = (ActionItem) feedItem.actions.get(0);
		// With actions A, B and C where only B is flagged, the loop stops at index 1 and picks B.
		// If no action is flagged, A is kept.
		for (int j = 0; j < feedItem.actions.size(); ++j) {
			if (((ActionItem) feedItem.actions.get(j)).isDefault) {
				actionItem = (ActionItem) feedItem.actions.get(j);
				break;
			}
		}
		if (actionItem == null)
			return;
		ActionNavigator.navigate(CListGalleryView.getActivity(this.view), actionItem,
				null);
	}
}
