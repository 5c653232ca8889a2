/*
 * Home button of a list screen: returns to the main screen, clearing the screens above it when
 * main is already in the task.
 */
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
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Together with CLEAR_TOP, SINGLE_TOP keeps an existing main and hands it the intent
		// instead of recreating it.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		CListView.getActivity(listView).startActivity(intent);
	}
}
