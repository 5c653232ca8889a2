/*
 * Sends an activity result to the ActionView, and drops any result other than RESULT_OK. If the
 * view has not finished loading, the codes and data are stored as a pending result; otherwise the
 * pending flag is cleared and the view handles the result at once.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.ralrotra.client3313167.view.ActionView;

public final class ActionActivityResultListener implements
		ActivityResultCallback {
	private ActionView view;

	public ActionActivityResultListener(ActionView aview) {
		super();
		view = aview;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (!ActionView.isLoaded(view)) {
				// ActionLayoutBuilder replays these stored values once it marks the view loaded.
				ActionView.setPendingRequestCode(view, requestCode);
				ActionView.setPendingResultCode(view, resultCode);
				ActionView.setPendingData(view, data);
				ActionView.setHasPendingResult(view, Boolean.valueOf(true));
			} else {
				ActionView.setHasPendingResult(view, Boolean.valueOf(false));
				view.handleActivityResult(requestCode, resultCode, data);
			}
		}
	}
}
