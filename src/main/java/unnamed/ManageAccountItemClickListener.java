/*
 * Opens the account screen that matches a tapped row of the account-management list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3313167.ChangePasswordActivity;
import cn.ralrotra.client3313167.ChangeUsernameActivity;
import cn.ralrotra.client3313167.LoginActivity;
import cn.ralrotra.client3313167.ManageAccountActivity;
import cn.ralrotra.client3313167.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {

	private ManageAccountLayout parent;

	/**
	 * The activity argument is unused; the activity is taken from parent.
	 */
	ManageAccountItemClickListener(ManageAccountLayout manageaccountlayout,
			ManageAccountActivity manageaccountactivity) {
		parent = manageaccountlayout;
	}

	public final void onItemClick(AdapterView adapterview, View view, int position,
			long id) {
		Intent intent = new Intent();
		// Positions follow the label order in ManageAccountLayout: 0 change username, 1 change
		// password, 2 switch account through LoginActivity, 3 user info.
		switch (position) {
		case 0:
			intent.setClass(parent.activity,
					ChangeUsernameActivity.class);
			break;

		case 1:
			intent.setClass(parent.activity,
					ChangePasswordActivity.class);
			break;

		case 2:
			intent.setClass(parent.activity,
					LoginActivity.class);
			break;

		case 3:
			intent.setClass(parent.activity,
					UserInfoActivity.class);
			break;
		}
		// Every screen launched from here gets isExtends set to true.
		intent.putExtra("isExtends", true);
		parent.activity.startActivity(intent);
	}
}
