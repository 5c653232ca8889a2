/*
 * Long-pressing a feed row opens a yes/no confirmation on the adapter's context. The Yes button
 * gets a ListRemoveConfirmListener holding this listener, through which it reaches both the
 * adapter and the item.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3313167.R;

/**
 * Asks whether to remove the pressed row's item from the list.
 */
final class ListRowLongClickListener implements View.OnLongClickListener {
    final FeedListAdapter host;
    final FeedItem item;

    ListRowLongClickListener(FeedListAdapter host, FeedItem item) {
        this.host = host;
        this.item = item;
    }

    public final boolean onLongClick(View view) {
        new AlertDialog.Builder(host.context).setMessage(R.string.clist_remove_confirm)
                .setPositiveButton(R.string.alert_dialog_yes, new ListRemoveConfirmListener(this)).setNegativeButton(R.string.alert_dialog_no, null).show();
        // Returning true consumes the long press.
        return true;
    }
}
