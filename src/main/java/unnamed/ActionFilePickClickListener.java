/*
 * Opens FileListActivity with the isExtends extra set to true. It is started for result on the
 * ActionView's activity with request code 3, so the chosen file comes back through that activity's
 * result handling.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client3313167.FileListActivity;
import cn.ralrotra.client3313167.view.ActionView;

public final class ActionFilePickClickListener implements OnClickListener {
	private ActionView view;

	public ActionFilePickClickListener(ActionView aview) {
		view = aview;
	}

	public final void onClick(View view1) {
		Intent intent = new Intent(view1.getContext(),
				FileListActivity.class);
		intent.putExtra("isExtends", true);
		ActionView.getActivity(view).startActivityForResult(intent, 3);
	}
}
