/*
 * Dismisses the dialog of the owning check task, then shows an alert on the outer owner's activity
 * with the notice title and the pay_not_arrived text.
 */
package unnamed;

import cn.ralrotra.client3313167.R;

/**
 * The server has not seen the payment: the pay screen stays, with a notice.
 */
final class PayCheckFailTask implements Runnable {
    private PayCheckTask owner;

    PayCheckFailTask(PayCheckTask owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.dialog.dismiss();
        AppUtils.showAlert(owner.owner.activity, owner.owner.activity.getString(R.string.notice), owner.owner.activity.getString(R.string.pay_not_arrived), R.drawable.icon);
    }
}
