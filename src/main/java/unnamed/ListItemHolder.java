/*
 * The same instance runs twice. On the worker thread status is null, so it calls the server and
 * posts itself to the list view's handler. On that second run status is set and decides the
 * outcome.
 */
package unnamed;

import cn.ralrotra.client3313167.view.CListView;

/**
 * Asks the server to remove the item; then, back on the UI thread, takes it off the list or shows
 * why it could not be removed.
 */
final class ListItemHolder implements Runnable {
    final ListRemoveConfirmListener owner;
    private StatusResult status;

    ListItemHolder(ListRemoveConfirmListener owner) {
        this.owner = owner;
    }

    public final void run() {
        CListView listView = owner.source.host.listView;
        if (status == null) {
            try {
                status = AppUtils.removeListItem(owner.source.host.context, CListView.getRequest(listView), owner.source.item.id);
            } catch (Exception e) {
                // A failure becomes a status built from the exception text, so the second run
                // always has one to act on.
                status = new StatusResult(e.toString());
            }
            CListView.getHandler(listView).post(this);
        } else if (status.success) {
            new ListItemRemover(this).run();
        } else {
            CListView.getActivity(listView).showMessage(status.message);
        }
    }
}
