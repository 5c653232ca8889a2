/*
 * Handles messages that the payment flow posts back to the pay list activity; only what == 1 is
 * processed, and obj is cast to String. For that message it closes progress, extracts the
 * resultStatus code, and checks the signature against the order's sign key. It then either
 * finishes with the action's uiControl as the result or shows an alert.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3313167.PaylistActivity;

final public class PayResultHandler extends Handler {
	private PaylistActivity activity;

	public PayResultHandler(PaylistActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {

		try {
			String strRet = (String) message.obj;
			switch (message.what) {
			case 1:
				activity.dismissProgress();
				try {
					// extract the "{code}" part following "resultStatus="
					int indexMsg = strRet.indexOf("resultStatus=");
					// Example: "resultStatus={9000};..." yields payStatus "{9000}", braces
					// included.
					String payStatus = strRet.substring(indexMsg
							+ "resultStatus=".length(),
							strRet.indexOf("}", indexMsg
									+ "resultStatus=".length()) + 1);
					PayResultParser pRet = new PayResultParser(strRet);
					if (pRet.checkSign(PaylistActivity.getPayResult(activity).signKey) == 1) {
						AppUtils.showAlert(
								activity,
								activity.getString(2131165224),
								activity.getResources().getString(
										2131165416),
								android.R.drawable.ic_dialog_alert);
					} else {
						if (payStatus.equals("{9000}")) {
							activity.setResult(
									activity.actionItem.uiControl);
							activity.finish();
						} else {
							// Strips the braces and looks up a string resource named alpay_error_
							// plus the code, for example alpay_error_4000 for "{4000}".
							String payMessage = "alpay_error_"
									+ payStatus.substring(1,
											payStatus.length() - 1);
							payMessage = activity.getString(activity
									.getResources()
									.getIdentifier(
											payMessage,
											"string",
											activity
													.getPackageName()));
							AppUtils.showAlert(activity,
									activity.getString(2131165224),
									payMessage,
									2130837752);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					AppUtils.showAlert(
							activity,
							activity.getString(2131165224),
							strRet,
							2130837752);
				}
				break;
			}
			super.handleMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
