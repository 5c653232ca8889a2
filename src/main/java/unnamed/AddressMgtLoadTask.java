/*
 * Fetches the receiver address list. On success with data it stores and binds the list; an
 * unsuccessful status or an exception posts an error runnable through the view's handler.
 */
package unnamed;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopReceiverAddressMgtView;

public final class AddressMgtLoadTask implements Runnable {
	private WeShopReceiverAddressMgtView view;
	
	public AddressMgtLoadTask(WeShopReceiverAddressMgtView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		try {
			AddressListResult result = AppUtils.getReceiverList(WeShopReceiverAddressMgtView.getContext(view));
			if (result.status.success) {
				// A successful answer without data leaves the list as it was and posts nothing.
				if (result.hasData) {
					WeShopReceiverAddressMgtView.setAddressList(view, result);
					WeShopReceiverAddressMgtView.bindList(view);
				}
			} else {
				WeShopReceiverAddressMgtView.getHandler(view).post(new AddressMgtErrorRunnable(this, view, result.status.message));
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopReceiverAddressMgtView.getHandler(view).post(new AddressMgtErrorRunnable(this, view, WeShopReceiverAddressMgtView.getContext(view).getString(R.string.api_connect_failed)));
		}
	}
}
