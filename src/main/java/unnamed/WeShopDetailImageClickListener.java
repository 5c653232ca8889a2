/*
 * On a tap, builds an ActionItem of type 200009 whose parameter carries the tapped picture's uid,
 * and hands it to ActionNavigator with the page's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

final class WeShopDetailImageClickListener implements View.OnClickListener {

	private WeShopDetailImageAdapter adapter;
	
	private PictureItem item;

	WeShopDetailImageClickListener(WeShopDetailImageAdapter adapter, PictureItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200009;
		actionItem.actionParam = "&hpUid=" + this.item.uid;
		ActionNavigator.navigate(WeShopDetailPageView.getActivity(this.adapter.pageView), actionItem, null);
	}
}
