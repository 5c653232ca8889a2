/*
 * Merges a fetched page into the list view's items: page 1 replaces the list and later pages
 * append to it. It then creates the adapter on first use, or points the existing adapter at the
 * list and notifies it.
 */
package unnamed;

import cn.ralrotra.client3313167.view.MListView;

public final class MListAdapterUpdater implements Runnable {

	private MListView listView;
	
	public MListAdapterUpdater(MListView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void run() {
		if(MListView.getPage(listView) > 1)
		{
			// Page 2 and later append their results after the entries already shown.
			MListView.getItems(listView).addAll(MListView.getResult(listView).items);
		}
		else
		{
			MListView.setItems(listView, MListView.getResult(listView).items);
		}
		
		if(MListView.getAdapter(listView) == null)
		{
			MListView.setAdapter(listView, new MListAdapter(listView, MListView.getActivity(listView), MListView.getAdapterConfig(listView), MListView.getItems(listView)));
			MListView.getListView(listView).setAdapter(MListView.getAdapter(listView));
		}
		else
		{
			// Reassignment is needed because page 1 replaces the list object.
			MListView.getAdapter(listView).items =  MListView.getItems(listView);
			MListView.getAdapter(listView).notifyDataSetChanged();
		}
	}
}
