/*
 * Posted to the pay activity's handler after a payment check succeeds. It dismisses the dialog,
 * sets result 1 and finishes the pay activity, then starts BaseActivity for a result with buyok
 * true, the toUID, an ActionItem with action id 200003 and the request code as ResultCode.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.WeShopPayActivity;

final class PayCheckSuccessTask implements Runnable {
	PayCheckSuccessTask(PayCheckTask payCheckTask) {
		owner = payCheckTask;
	}

	public void run() {
		owner.dialog.dismiss();
		owner.owner.activity.setResult(1);
		owner.owner.activity.finish();
		Intent mintent = new Intent(
				owner.owner.activity.getBaseContext(),
				BaseActivity.class);
		ActionItem item = new ActionItem();
		item.actionId = 200003;
		mintent.putExtra("buyok", true);
		mintent.putExtra("toUID",
				WeShopPayActivity.getToUid(owner.owner.activity));
		mintent.putExtra("ActionItem", item);
		mintent.putExtra("ResultCode", owner.owner.requestCode);
		owner.owner.activity.startActivityForResult(mintent,
				60234);
	}

	private PayCheckTask owner;
}
