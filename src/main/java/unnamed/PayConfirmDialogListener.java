/*
 * Runs when the pay confirmation is accepted. It sets result 1 and starts BaseActivity for a
 * result with buyok false, the toUID and an ActionItem with action id 200003, then finishes the
 * pay activity. Unlike the success path, it adds no ResultCode extra.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.WeShopPayActivity;

final class PayConfirmDialogListener implements DialogInterface.OnClickListener {

	PayConfirmDialogListener(PayConfirmClickListener clickListener) {
		owner = clickListener;

	}

	public void onClick(DialogInterface dialog, int which) {
		owner.activity.setResult(1);
		Intent mintent = new Intent(owner.activity.getBaseContext(),
				BaseActivity.class);
		ActionItem item = new ActionItem();
		item.actionId = 200003;
		mintent.putExtra("buyok", false);
		mintent.putExtra("toUID", WeShopPayActivity.getToUid(owner.activity));
		mintent.putExtra("ActionItem", item);
		owner.activity.startActivityForResult(mintent,
				60234);
		owner.activity.finish();
	}

	private PayConfirmClickListener owner;
}
