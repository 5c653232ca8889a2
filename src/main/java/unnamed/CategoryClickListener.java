/*
 * Handles a tap on one category cell by marking that category as selected in the owning grid view
 * and then reloading the grid.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.CListGridImgTxtView;

final class CategoryClickListener implements View.OnClickListener {
	private CategoryListAdapter adapter;
	private ActionItem category;

	CategoryClickListener(CategoryListAdapter adapter, ActionItem category) {
		this.adapter = adapter;
		this.category = category;
	}

	public final void onClick(View view) {
		CListGridImgTxtView.selectCategory(this.adapter.view,
				this.category);
		CListGridImgTxtView.reloadGrid(this.adapter.view);
	}
}
