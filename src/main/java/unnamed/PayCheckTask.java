/*
 * Checks on a worker thread whether a payment went through, using the order's TID and TIDs. It
 * then posts PayCheckSuccessTask or PayCheckFailTask to the pay activity's handler, so their UI
 * work runs on that handler's thread; both read dialog and owner.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.WeShopPayActivity;

final class PayCheckTask implements Runnable{

	PayCheckTask(PayCheckClickListener clickListener, DialogInterface dialog) {
		owner = clickListener;
		this.dialog = dialog;
	}

	public void run() {

		String serverurl;
		PayCheckResult jresult;
		try {
			serverurl = AppConfig.getServerUrl(owner.activity, "");
			long tid = WeShopPayActivity.getTid(owner.activity);
			String tids = WeShopPayActivity.getTids(owner.activity);
			// For example TID 42 and TIDs 42,43 give ...?TID=42&TIDs=42,43, and tids is added
			// without encoding.
			serverurl += "/weshop/order/WsOrderPayCheck."
					+ AppConfig.pageExtension + "?TID=" + tid + "&TIDs=" + tids;
			serverurl += AppConfig.getCommonParams(owner.activity);

			jresult = new PayCheckResult(HttpClient.request(owner.activity,
					serverurl, 0, true, false));

			// Success needs both an ok status and checked set; anything else takes the fail task.
			if (jresult.status.success && jresult.checked) {
				WeShopPayActivity.getHandler(owner.activity).post(
						new PayCheckSuccessTask(this));
			} else {
				WeShopPayActivity.getHandler(owner.activity).post(
						new PayCheckFailTask(this));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	final DialogInterface dialog;
	final PayCheckClickListener owner;
}
