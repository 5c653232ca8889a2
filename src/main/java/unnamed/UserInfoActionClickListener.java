/*
 * On click, stores action type 241 on the user info view and navigates from that view's activity
 * with a new action item of the same type.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopUserInfoView;

public final class UserInfoActionClickListener implements View.OnClickListener {
	private WeShopUserInfoView infoView;

	public UserInfoActionClickListener(WeShopUserInfoView v) {
		infoView = v;
	};

	@Override
	public final void onClick(View view) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 241;
		WeShopUserInfoView.setActionType(infoView, 241);
		ActionNavigator.navigate(
				WeShopUserInfoView.getActivity(infoView),
				actionItem, null);
	}

}
