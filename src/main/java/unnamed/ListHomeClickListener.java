package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3313167.main;
import cn.ralrotra.client3313167.view.CListView;

public final class ListHomeClickListener implements View.OnClickListener {
	private CListView listView;

	public ListHomeClickListener(CListView view) {
		listView = view;
	}

	@Override
	public final void onClick(View view) {
		// Opens main from the list's activity. setFlags replaces the intent's flags and addFlags
		// adds one more.
		Intent intent = new Intent(CListView.getActivity(listView), main.class);
		intent.setFlags(67108864);
		intent.addFlags(536870912);
		CListView.getActivity(listView).startActivity(intent);
	}
}
