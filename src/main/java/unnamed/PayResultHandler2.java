/*
 * Handles a payment result string sent with what 1; other messages go only to the base handler. It
 * notifies the activity, checks the signature with the pay info's signKey and reads resultStatus.
 * Status {9000} finishes the activity and opens BaseActivity with buyok true, while a failed
 * signature or any other status shows an alert.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.WeShopPayActivity;

public final class PayResultHandler2 extends Handler { 
	
	public PayResultHandler2(WeShopPayActivity act) {
		activity = act;
	}

	public void handleMessage(Message msg) {
		try
		{
			String result = (String) msg.obj;
			switch (msg.what) {
			case 1:
				activity.onPayResultReceived();
				try {
					// For resultStatus={9000};memo={} the end is the first } after the key, plus
					// one, so stStatus is {9000}, braces included.
					int posin = result.indexOf("resultStatus=");
					String stStatus = result.substring(posin
							+ "resultStatus=".length(), result.indexOf("}",
							posin + "resultStatus=".length())+1);
					PayResultParser parser = new PayResultParser(result);
					int stReuslt = parser.checkSign(WeShopPayActivity.getPayInfo(activity).signKey);

					// A checkSign result of 1 shows the signature-error alert and skips the status
					// check.
					if ((stReuslt == 1))// 失败
					{
						AppUtils.showAlert(activity,
								activity.getString(R.string.notice), activity
										.getResources().getString(
												R.string.alpay_error_sign),
								android.R.drawable.ic_dialog_alert);
					}

					else {
						if (stStatus.equals("{9000}")) {

							// Request code 60235 is returned unchanged as the result; any other
							// request code gives result 1.
							if (WeShopPayActivity.getRequestCode(activity) != 60235)
								activity.setResult(1);
							else
								activity.setResult(60235);

							activity.finish();
							Intent mintent = new Intent(
									activity.getBaseContext(),
									BaseActivity.class);
							ActionItem item = new ActionItem();
							item.actionId = 200003;
							mintent.putExtra("buyok", true);
							mintent.putExtra("toUID", WeShopPayActivity.getToUid(activity));
							mintent.putExtra("ActionItem", item);
							activity.startActivityForResult(mintent,
									60234);
						} else {
							// Strips the braces, so {6001} becomes 6001, and looks up
							// alpay_error_6001. A missing resource gives id 0, getString then
							// throws, and the catch shows the raw result.
							String resStr = stStatus.substring(1,
									stStatus.length() - 1);
							int id = 0;
							id = activity.getResources().getIdentifier(
									"alpay_error_" + resStr, "string",
									activity.getPackageName());
							AppUtils.showAlert(activity,
									activity.getString(R.string.notice), activity
											.getString(id),
									2130837752);
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					AppUtils.showAlert(activity,
							activity.getString(R.string.notice), result,
							2130837752);
				}
				break;

			default:
				break;
			}
			super.handleMessage(msg);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	private WeShopPayActivity activity;
}
