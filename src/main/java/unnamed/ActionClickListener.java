package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client3313167.MyApplication;

final class ActionClickListener implements OnClickListener {
	private ItemAdapter adapter;
	private ActionItem item;

	ActionClickListener(ItemAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// Type 260 opens only if DensityUtils.isNetworkAvailable passes. It passes "1" when logged in and
		// "0" otherwise. Type 250 and all other types use plain navigate.
		if (item.actionType == 250 || item.actionType == 260) {
			if (item.actionType == 260) {
				if (DensityUtils.isNetworkAvailable(adapter.context)) {
					if (MyApplication.loggedIn) {
						ActionNavigator.openActionWithMode(adapter.owner, item, "1", null, null);
					} else {
						ActionNavigator.openActionWithMode(adapter.owner, item, "0", null, null);
					}
				}
			} else {
				ActionNavigator.navigate(adapter.context, item, null);
			}
		} else {
			// 普通ACTION
			ActionNavigator.navigate(adapter.context, item, null);
		}
	}
}
