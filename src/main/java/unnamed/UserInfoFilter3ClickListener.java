/*
 * On click, stores action type 232 on the user info view, then executes an HTTP request task from
 * the view's activity for an action item of that type whose parameter is FilterType=3.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopUserInfoView;

public final class UserInfoFilter3ClickListener implements View.OnClickListener {
	private WeShopUserInfoView infoView;

	public UserInfoFilter3ClickListener(WeShopUserInfoView v) {
		infoView = v;
	};

	@Override
	public final void onClick(View view) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 232;
		WeShopUserInfoView.setActionType(infoView, 232);
		actionItem.actionParam = "FilterType=3";
		HttpRequestTask task = new HttpRequestTask(
				WeShopUserInfoView.getActivity(infoView), actionItem, 1,
				null, null, null);
		task.execute();
	}

}
