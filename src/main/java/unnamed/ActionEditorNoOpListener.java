/*
 * An editor listener that keeps no reference to the ActionView it is given and consumes no action,
 * so the field acts as if it had no listener.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import cn.ralrotra.client3313167.view.ActionView;

public final class ActionEditorNoOpListener implements OnEditorActionListener {
	// 函数体为空，什么也没干
	public ActionEditorNoOpListener(ActionView actionview) {
	}

	/**
	 * Always returns false, so the editor's default action handling still runs.
	 */
	public final boolean onEditorAction(TextView textview, int actionId,
			KeyEvent event) {
		return false;
	}
}
