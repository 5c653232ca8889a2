/*
 * Posts a dispute message for an order from a worker thread. It reads the order's query parameters
 * and the typed message from the argue activity, sends them with the common parameters in one HTTP
 * request, and closes the progress dialog that the submit click opened. A failed status shows the
 * server's message in a toast, success sets a result code and finishes the activity, and any
 * exception shows a connection-failure toast instead.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask implements Runnable {
	ArgueSubmitTask(SubmitArgueClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void run() {
		String serverurl, orderinfo, arguemsg;
		StatusResult jresult;
		try {
			serverurl = AppConfig.getServerUrl(clickListener.activity, "");

			orderinfo = WeShopArgueActivity.getOrder(clickListener.activity).orderParams;

			arguemsg = WeShopArgueActivity.getMessageEdit(clickListener.activity).getText()
					.toString();

			// orderParams goes into the query as it stands, so it must already be in
			// name=value&... form; only the message text is URL-encoded.
			serverurl = (new StringBuilder(String.valueOf(serverurl)))
					.append(
							"/weshop/order/WsOrderArgue."
									+ AppConfig.pageExtension
									+ "?" + orderinfo + "&msg=" + URLEncoder
									.encode(arguemsg))
					.toString();
			// The common parameters are appended straight after the msg value, with no separator
			// added here.
			serverurl = (new StringBuilder(String.valueOf(serverurl)))
					.append(AppConfig.getCommonParams(clickListener.activity)).toString();
			// Only the StatusInfo part of the response is read, and StatusResult turns it into the
			// success flag and message used below.
			jresult = new StatusResult(HttpClient.request(clickListener.activity,
					serverurl, 0, true, false).getValue("StatusInfo"));

			// Dismissed on both the success and failure paths, and on an exception below.
			WeShopArgueActivity.getProgressDialog(clickListener.activity).dismiss();

			if (!jresult.success) {
				// Toasts need the UI thread; this task runs on a worker thread.
				final StatusResult failed = jresult;
				clickListener.activity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(clickListener.activity, failed.message,
								Toast.LENGTH_SHORT).show();
					}
				});
			} else {
				// The caller receives result code 60235 in onActivityResult.
				clickListener.activity.setResult(60235);
				clickListener.activity.finish();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			WeShopArgueActivity.getProgressDialog(clickListener.activity).dismiss();
			clickListener.activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(clickListener.activity, R.string.api_connect_failed,
							Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	private SubmitArgueClickListener clickListener;
}
