/*
 * One listener per module button, holding that button's action. A tap passes the action and the
 * stored context to ActionNavigator.navigate, with null as the third argument.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Opens an action of a native module.
 */
final class ModuleActionClickListener implements View.OnClickListener {
	private Context context;
	private ActionItem item;

	ModuleActionClickListener(Context context, ActionItem item) {
		this.context = context;
		this.item = item;
	}

	public final void onClick(View view) {
		ActionNavigator.navigate(context, item, null);
	}
}
