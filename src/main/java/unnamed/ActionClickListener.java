package unnamed;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client3313167.MyApplication;

final class ActionClickListener implements OnClickListener {
	private ItemAdapter holder;
	private ActionItem item;

	ActionClickListener(ItemAdapter holder, ActionItem item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// Type 260 opens only if DensityUtils.isNetworkAvailable passes. It passes "1" when logged in and
		// "0" otherwise. Type 250 and all other types use plain navigate.
		if (item.actionType == 250 || item.actionType == 260) {
			if (item.actionType == 260) {
				if (DensityUtils.isNetworkAvailable((Context) holder.context)) {
					if (MyApplication.loggedIn) {
						ActionNavigator.openActionWithMode(holder.owner, item, "1", null, null);
					} else {
						ActionNavigator.openActionWithMode(holder.owner, item, "0", null, null);
					}
				}
			} else {
				ActionNavigator.navigate((Context) holder.context, item, (ActionInnerItem) null);
			}
		} else {
			// 普通ACTION
			ActionNavigator.navigate((Context) holder.context, item, (ActionInnerItem) null);
		}
	}
}
