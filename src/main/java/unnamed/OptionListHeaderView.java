/*
 * Inflates the option-list layout into itself and stores the list view, with a one-pixel divider,
 * in the activity's listView. initList is called only afterwards, so it finds that field already
 * set.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3313167.OptionListActivity;
import cn.ralrotra.client3313167.R;

public final class OptionListHeaderView extends RelativeLayout{

	public OptionListHeaderView(OptionListActivity activity,Context context) {
		super(context);
		this.inflate(context, R.layout.optionlist_header, this);	
		activity.listView = (ListView) this.findViewById(R.id.list);
		activity.listView.setDividerHeight(1);
		OptionListActivity.initList(activity);
	}

}
