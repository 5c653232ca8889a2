/*
 * Supplies the category strip of the image-and-text grid view. Each entry of the given list
 * becomes an inflated grid item that shows the category title and an on or off icon, and the item
 * at the view's selected index is drawn in a highlight colour. Views are recycled through a holder
 * stored as the view's tag. Each caption gets a click listener that selects its category and
 * reloads the grid.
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
import cn.ralrotra.client3313167.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class CategoryListAdapter extends BaseAdapter {
	final CListGridImgTxtView view;
	private LayoutInflater inflater;
	private ArrayList categories;

	public CategoryListAdapter(CListGridImgTxtView view, ArrayList categories) {
		this.view = view;
		this.categories = categories;
		// The inflater is taken from the activity that the owning view reports.
		this.inflater = (LayoutInflater) CListGridImgTxtView.getActivity(this.view)
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return this.categories.size();
	}

	public final Object getItem(int position) {
		return this.categories.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ActionItem category = (ActionItem) this.categories.get(position);

		View ret = convertView;

		// A null entry returns convertView unchanged, and that view may itself be null.
		if (category != null) {
			CategoryHolder holder = null;

			// A recycled view that has no holder tag is treated like no view at all, and a fresh
			// item is inflated.
			if ((convertView == null) || (convertView.getTag() == null)) {
				holder = new CategoryHolder(this);
				convertView = this.inflater.inflate(
						R.layout.layout_category_grid_item, null);
				holder.caption = ((TextView) convertView
						.findViewById(R.id.textCaption));
				holder.icon = ((ImageView) convertView
						.findViewById(R.id.imageCaption));
				convertView.setTag(holder);
			} else {
				holder = (CategoryHolder) convertView.getTag();
			}

			// The colour is set on every bind, because a recycled caption keeps the colour of the
			// position it last showed.
			if (CListGridImgTxtView.getSelectedIndex(this.view) == position)
				holder.caption.setTextColor(this.view.getResources().getColor(
						R.color.grid_list_item_text_highline));
			else {
				holder.caption.setTextColor(this.view.getResources().getColor(
						R.color.grid_list_item_text));
			}

			// Icon types other than 10 and 11 leave the image untouched, so a recycled cell keeps
			// its previous icon.
			if (category.iconType == 10) {
				holder.icon.setImageResource(R.drawable.v2_icon_on);
			} else if (category.iconType == 11) {
				holder.icon.setImageResource(R.drawable.v2_icon_off);
			}
			holder.caption.setText(category.title);

			// A new listener is attached on every bind so that a recycled caption acts for its
			// current category.
			holder.caption.setOnClickListener(new CategoryClickListener(this,
					category));
			ret = convertView;
		}
		return ret;
	}
}
