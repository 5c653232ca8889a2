package unnamed;

import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client3313167.view.ActionView;

public final class ActionClearBitmapClickListener implements OnClickListener {
	private ActionView view;

	public ActionClearBitmapClickListener(ActionView aview) {
		view = aview;
	}

	/**
	 * Clears the stored image URI and the preview, and hides the delete button.
	 */
	public final void onClick(View view1) {
		ActionView.setImageUri(view, (Uri) null);
		ActionView.getImageHolder(view).imageView.setImageBitmap(null);
		ActionView.getImageHolder(view).button.setVisibility(View.GONE);
	}
}
