/*
 * Binds each ActionItem to a row inflated from grid_taglist_item. A TagViewHolder kept in the view
 * tag avoids repeated lookups. Text colour marks the selected row and the icon follows iconType.
 * The title's click listener selects the tag and reloads the grid.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.CListGridView;

import java.util.ArrayList;

/**
 * Tag strip over ActionItem entries. The row whose position equals the grid's selected index is
 * highlighted.
 */
public final class TagListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList tags;
	final CListGridView gridView;

	public TagListAdapter(CListGridView gridView, ArrayList tags) {
		this.gridView = gridView;
		this.tags = tags;
		// The inflater is fetched once from the grid's activity and used for every row.
		inflater = (LayoutInflater) CListGridView.getActivity(gridView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.tags.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.tags.get(position);
	}

	@Override
	public final long getItemId(int id) {
		return id;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		ActionItem param = (ActionItem) this.tags.get(position);
		// A null entry binds nothing and returns the given view as it is, which may be null.
		if (param != null) {

			TagViewHolder holder;
			// A recycled view without a holder tag is discarded and a fresh row is inflated.
			if (view == null || view.getTag() == null) {
				holder = new TagViewHolder(this);
				view = this.inflater.inflate(R.layout.grid_taglist_item, null);
				holder.text = (TextView) view.findViewById(R.id.title);
				holder.icon = ((ImageView) view.findViewById(R.id.icon));
				view.setTag(holder);
			} else {
				holder = (TagViewHolder) view.getTag();
			}
			if (CListGridView.getSelectedIndex(gridView) == position) {
				holder.text.setTextColor(this.gridView.getResources()
						.getColor(
								R.color.container_taglist_selected_textcolor));
			} else {
				holder.text.setTextColor(this.gridView.getResources()
						.getColor(
								R.color.container_taglist_unselected_textcolor));
			}
			// Only icon types 10 and 11 set an image; for any other type, a recycled row keeps its
			// previous image.
			if (param.iconType == 10) {
				holder.icon.setImageResource(R.drawable.list_tabimg3);
			} else if (param.iconType == 11) {
				holder.icon.setImageResource(R.drawable.list_tabimg2);
			}
			holder.text.setText(param.title);
			// The listener goes on the title view and is replaced on every bind, so it always
			// holds this row's item.
			holder.text.setOnClickListener(new TagClickListener(this, param));
		}
		return view;
	}
}
