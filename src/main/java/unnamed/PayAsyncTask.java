/*
 * Requests a payment order in the background, stores the parsed result on the pay list activity,
 * and on the UI thread passes the order info to a payment path that payType selects. Type 1 gives
 * it to the payer object along with the activity's handler, and if that call returns true it
 * replaces the progress dialog with a new one. Type 2 closes the progress dialog and starts the
 * plugin payment, and a nonzero return shows a dialog. Other types, and requests that fail, do
 * nothing further.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3313167.PaylistActivity;

final public class PayAsyncTask extends AsyncTask {

	final PaylistActivity activity;
	private ActionItem params;
	private Context context;
	private int payType;

	@Override
	protected final Object doInBackground(Object[] params) {
		return requestPayment();
	}

	protected final void onPostExecute(Object result) {
		// Unboxing here cannot hit null, because requestPayment only ever returns true or false.
		Boolean success = (Boolean) result;
		if (success) {
			try {
				switch (payType) {
				case 1:
					AlipayPayer alpayTrader = new AlipayPayer();
					boolean ret = alpayTrader.pay(PaylistActivity.getPayResult(activity).orderInfo,
							PaylistActivity.getHandler(activity), 1, activity);
					if (ret) {
						activity.dismissProgress();
						PaylistActivity.setProgressDialog(
								activity,
								AppUtils.showProgress(activity, null,
										activity.getString(2131165265), false));
					}
					break;
				case 2:
					activity.dismissProgress();
					PayAsyncTask asyncThis = this;
					String appPackage = PaylistActivity.getPayResult(asyncThis.activity).orderInfo;
					String serialNumber = "00";
					// A nonzero return shows a dialog whose two buttons are handled by listeners
					// that hold this task.
					if (PluginPayHelper.startPay(asyncThis.activity, null, null, appPackage,
							serialNumber) != 0) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								activity);
						builder.setIcon(2130837672)
								.setTitle(2131165224)
								.setMessage(2131165522)
								.setPositiveButton(2131165445,
										new PayDialogPositiveListener(asyncThis))
								.setNegativeButton(2131165436,
										new PayDialogNegativeListener(asyncThis));

						AlertDialog alert = builder.create();
						alert.show();
					}
					break;
				default:
					break;
				}
			} catch (Exception e) {
				// An exception on either payment path shows a short toast and does not propagate.
				Toast.makeText(this.activity,
						2131165418, 0).show();
			}
		}
		super.onPostExecute(result);
	}

	public PayAsyncTask(PaylistActivity activity, ActionItem params,
			Context context, int payType) {
		this.activity = activity;
		this.params = params;
		this.context = context;
		this.payType = payType;
	}

	private Boolean requestPayment() {

		Boolean success = true;
		try {
			String message = AppConfig.getServerUrl(
					this.context, this.params.hostType)
					+ "/pay/PayGet." + AppConfig.pageExtension + "?"
					+ "ActionID=" + this.params.actionId
					+ "&SourceID=" + this.params.sourceId
					+ "&ZID=" + this.params.zid
					+ this.params.extraParams + "&"
					+ "PayType=" + this.payType + "&"
					+ "UIControl=" + this.params.uiControl
					+ AppConfig.getCommonParams(this.context);

			// cacheTime is passed as the third argument, and the fourth is true only when
			// cacheTime is zero or more.
			PayOrderResult payResult = new PayOrderResult(HttpClient.request(
					this.context, message,
					this.params.cacheTime, this.params.cacheTime >= 0, false));
			PaylistActivity.setPayResult(activity, payResult);
			if (PaylistActivity.getPayResult(activity).status.success == true) {
				success = true;
			} else {
				success = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}
}
