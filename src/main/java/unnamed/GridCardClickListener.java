/*
 * Turns a tap on a post cell into a new filtered load: page 1, the post id as the request filter
 * and the reload flag set, so GridRefreshTask clears the old items first. It then shows progress
 * and starts the load task.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.CListGridView;

final class GridCardClickListener implements View.OnClickListener {
	private GridCardAdapter adapter;
	private PostItem card;

	GridCardClickListener(GridCardAdapter adapter, PostItem card) {
		this.adapter = adapter;
		this.card = card;
	}

	@Override
	public final void onClick(
			View view) {
		CListGridView.setPage(adapter.gridView, 1);
		CListGridView.getRequest(adapter.gridView).filterId = this.card.id;
		CListGridView.setReload(adapter.gridView, true);
		CListGridView.getProgressDialog(adapter.gridView).show();
		new Thread(CListGridView.getLoadTask(adapter.gridView)).start();
	}
}
