/*
 * Built by MessageSendTask with the server reply and run on the UI thread. It reaches the history
 * view through the task's owner listener and passes that view's activity to the static showError.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;

/**
 * Runs on the UI thread after an unsuccessful send and shows the server's status message in an
 * error dialog.
 */
final class MessageSendFailTask implements Runnable {
    private MessageSendTask outer;
    private ServerReply response;

    MessageSendFailTask(MessageSendTask task, ServerReply reply) {
        this.outer = task;
        this.response = reply;
    }

    public final void run() {
        WeShopMessageHistroyListView.showError(this.outer.owner.historyView, WeShopMessageHistroyListView.getActivity(this.outer.owner.historyView), this.response.status.message);
    }
}
