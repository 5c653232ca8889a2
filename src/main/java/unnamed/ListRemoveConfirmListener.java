/*
 * Confirm button of the remove dialog: any press starts ListItemHolder on a new thread, which
 * reaches the item through source.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Removes the confirmed item on the server, off the UI thread.
 */
final class ListRemoveConfirmListener implements DialogInterface.OnClickListener {
    final ListRowLongClickListener source;

    ListRemoveConfirmListener(ListRowLongClickListener source) {
        this.source = source;
    }

    public final void onClick(DialogInterface dialog, int which) {
        new Thread(new ListItemHolder(this)).start();
    }
}
