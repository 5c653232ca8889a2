/*
 * Holds one list row's child views so MListAdapter looks them up once per inflated row; the
 * adapter fills in the package-visible fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3313167.view.MListView;

public final class MListViewHolder {

	ImageView icon;
	TextView title;
	TextView summary;
	TextView info;
	TextView note;
	ImageView actionIcon;
	TextView tag;
	
	MListViewHolder(MListView listView) {
	}
}
