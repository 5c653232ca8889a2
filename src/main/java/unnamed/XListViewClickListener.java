/*
 * Click listener that calls loadMore on the given XListView each time it is clicked, whichever
 * view was clicked.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client3313167.component.XListView;

public final class XListViewClickListener implements OnClickListener {
	private XListView listView;

	public XListViewClickListener(XListView listView1) {
		listView = listView1;
	}

	public final void onClick(View view) {
		listView.loadMore();
	}
}
