/*
 * Callback that sets the ActionView activity's header from the stored ActionList when it runs. A
 * null header leaves the current header unchanged.
 */
package unnamed;

import cn.ralrotra.client3313167.view.ActionView;

public final class ActionResultCallback implements ActionCallback {
	private ActionView view;
	private ActionList result;

	public ActionResultCallback(ActionView actionview1,
			ActionList actionList) {
		view = actionview1;
		result = actionList;
	}

	@Override
	public final void onAction() {
		if (result.header != null) {
			ActionView.getActivity(view).setHeader(
					result.header, null);
		}
	}
}
