/*
 * On click, starts the option list activity for a result with request code 60234 from the user
 * info view's activity, marking it as extended and opened from user info.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3313167.OptionListActivity;
import cn.ralrotra.client3313167.view.WeShopUserInfoView;

public final class UserInfoOptionClickListener implements View.OnClickListener {
	private WeShopUserInfoView infoView;

	public UserInfoOptionClickListener(WeShopUserInfoView v) {
		infoView = v;
	};

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(WeShopUserInfoView.getActivity(infoView),
				OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("isFromUserInfo", true);
		// HideAccount is set to true only for "1" and false only for "0"; any other value leaves
		// the extra absent.
		if (WeShopUserInfoView.getHideAccount(infoView).equals("1"))
			intent.putExtra("HideAccount", true);
		else if (WeShopUserInfoView.getHideAccount(infoView).equals("0"))
			intent.putExtra("HideAccount", false);
		WeShopUserInfoView.getActivity(infoView).startActivityForResult(intent,
				60234);
	}

}
