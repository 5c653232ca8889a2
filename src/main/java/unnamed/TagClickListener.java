/*
 * On tapping a tag, records its action item as the grid's selected action and reloads the grid
 * list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.CListGridView;

final class TagClickListener implements View.OnClickListener {
	private TagListAdapter adapter;
	private ActionItem tag;

	TagClickListener(TagListAdapter adapter,
			ActionItem tag) {
		this.adapter = adapter;
		this.tag = tag;
	}

	@Override
	public final void onClick(View view) {
		CListGridView.setSelectedAction(adapter.gridView, this.tag);
		CListGridView.reloadList(adapter.gridView);
	}
}
