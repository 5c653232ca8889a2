/*
 * Reaches the logistics view through the LogisticResultRunnable's owner and listener, then hands
 * the static showErrorDialog that view's activity and the response's status message.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopLogisticView;

/**
 * Shows the response's status message in the logistics view's error dialog.
 */
final class LogisticErrorRunnable implements Runnable {
    private LogisticResultRunnable task;

    LogisticErrorRunnable(LogisticResultRunnable task) {
        this.task = task;
    }

    public final void run() {
        WeShopLogisticView.showErrorDialog(this.task.owner.listener.logisticView, WeShopLogisticView.getActivity(this.task.owner.listener.logisticView), this.task.response.status.message);
    }
}
