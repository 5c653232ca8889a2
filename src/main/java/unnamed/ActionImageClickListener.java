/*
 * Opens ImageViewDialogActivity when an image entry is clicked, passing the entry's sourceId as
 * the SourceID extra. It is started with startActivity, not for result, so nothing comes back to
 * the ActionView.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client3313167.ImageViewDialogActivity;
import cn.ralrotra.client3313167.view.ActionView;

public final class ActionImageClickListener implements OnClickListener {
	private ActionView view;
	private ActionEntry entry;

	public ActionImageClickListener(ActionView aview, ActionEntry entry1) {
		view = aview;
		entry = entry1;
	}

	public final void onClick(View view1) {
		Intent intent = new Intent(
				ActionView.getActivity(view), ImageViewDialogActivity.class);
		intent.putExtra("SourceID", entry.sourceId);
		ActionView.getActivity(view).startActivity(intent);
	}
}
