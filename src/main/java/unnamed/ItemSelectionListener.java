/*
 * Highlights the grid cell that gains selection. The previously highlighted cell is set back to a
 * stored colour, and the new cell is painted with the selected background. The new cell is
 * remembered so that the next selection, or a loss of selection, can restore it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.CListGridView;

public final class ItemSelectionListener implements
		android.widget.AdapterView.OnItemSelectedListener {
	private CListGridView view;
	/**
	 * Holds the colour written back to the previous cell. It is 0 until the first selection and
	 * the normal grid background after that.
	 */
	private int selectedColor;
	private View selectedView;

	public ItemSelectionListener(CListGridView view) {
		this.view = view;
		this.selectedColor = 0;
		this.selectedView = null;
	}

	public final void onItemSelected(AdapterView parent, View itemView, int position,
			long id) {
		try {
			// restore the previously highlighted cell
			if (this.selectedView != null)
				this.selectedView.setBackgroundColor(this.selectedColor);
			// Every restore uses the normal grid background colour, not whatever colour the cell
			// had before.
			this.selectedColor = view.getResources().getColor(
					R.color.grid_list_background_color);
			this.selectedView = itemView;

			// If itemView is null, this call throws and the exception is swallowed, leaving nothing
			// highlighted.
			this.selectedView.setBackgroundColor(this.selectedView
					.getResources().getColor(
							R.color.grid_list_background_color_selected));
		} catch (Exception e) {
		}
	}

	/**
	 * Losing selection restores the last cell but keeps it stored, so the next selection restores
	 * it again.
	 */
	public final void onNothingSelected(AdapterView parent) {
		if (this.selectedView != null)
			this.selectedView.setBackgroundColor(this.selectedColor);
	}
}
