/*
 * Row click handler created on each bind; it navigates to the row item's action using the list
 * view's activity, with null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.MListView;

final class MListItemClickListener implements View.OnClickListener {

	private MListAdapter adapter;
	private ListItemData item;
	
	MListItemClickListener(MListAdapter adapter, ListItemData item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		ActionNavigator.navigate(MListView.getActivity(adapter.listView), item.action, null);
	}
}
