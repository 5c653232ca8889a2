/*
 * Refreshes the address list when the add-address screen returns result code 10003 for request
 * 60234; any other request or result is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3313167.view.WeShopReceiverAddressMgtView;

public final class AddressMgtResultListener implements ActivityResultCallback {
	private WeShopReceiverAddressMgtView view;
	
	public AddressMgtResultListener(WeShopReceiverAddressMgtView view) {
		this.view = view;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && resultCode == 10003) {
			WeShopReceiverAddressMgtView.refreshList(view);
		}
	}
}
