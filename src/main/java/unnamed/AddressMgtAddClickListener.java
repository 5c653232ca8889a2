/*
 * Opens the add-address screen when the add button is clicked. It shows the loading dialog, starts
 * BaseActivity for a result with action type 211 and both flags false, then dismisses the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.view.WeShopReceiverAddressMgtView;

final class AddressMgtAddClickListener implements View.OnClickListener {
	private AddressMgtInitTask owner;
	
	AddressMgtAddClickListener(AddressMgtInitTask owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressMgtView.getLoadingDialog(owner.view).show();
		Intent intent = new Intent(WeShopReceiverAddressMgtView.getContext(owner.view), BaseActivity.class);
		ActionItem action = new ActionItem();
		action.actionType = 211;
		intent.putExtra("IsModify", false);
		intent.putExtra("IsFirst", false);
		intent.putExtra("ActionItem", action);
		// Request code 60234 is the one the address result listeners check, so their callbacks
		// receive this launch's result.
		WeShopReceiverAddressMgtView.getContext(owner.view).startActivityForResult(intent, 60234);
		// The dialog closes as soon as the launch call returns, not when the result arrives.
		WeShopReceiverAddressMgtView.getLoadingDialog(owner.view).dismiss();
	}
}
