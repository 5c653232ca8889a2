/*
 * Holds the ActionView it was built with and changes that view only through ActionView's static
 * accessors. The stored file Uri is set to null before the two file views swap visibility.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client3313167.view.ActionView;

public final class ActionClearFileClickListener implements OnClickListener {
	private ActionView view;

	public ActionClearFileClickListener(ActionView aview) {
		view = aview;
	}

	/**
	 * Forgets the chosen file and switches back from the selected-file view to the picker view.
	 */
	public final void onClick(View view1) {
		ActionView.setFileUri(view, (Uri) null);
		ActionView.getFileSelectView(view).setVisibility(View.VISIBLE);
		ActionView.getFileSelectedView(view).setVisibility(View.GONE);
	}
}
