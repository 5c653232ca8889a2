package unnamed;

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
	public final void onActivityResult(int i, int j, Intent intent1) {
		// Only RESULT_OK (-1) is handled. Before the view has loaded, the result is stored;
		// ActionLayoutBuilder replays it once the layout is finished.
		if (j == -1) {
			if (!ActionView.isLoaded(view)) {
				ActionView.setPendingRequestCode(view, i);
				ActionView.setPendingResultCode(view, j);
				ActionView.setPendingData(view, intent1);
				ActionView.setHasPendingResult(view, Boolean.valueOf(true));
			} else {
				ActionView.setHasPendingResult(view, Boolean.valueOf(false));
				view.handleActivityResult(i, j, intent1);
			}
		}
	}
}
