/*
 * A dialog button that finishes the activity reached through the owning LoadErrorRunnable's owner
 * field, whatever the button index.
 */
package unnamed;

import android.content.DialogInterface;

final class LoadErrorFinishListener implements DialogInterface.OnClickListener {
    private LoadErrorRunnable owner;

    LoadErrorFinishListener(LoadErrorRunnable owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.owner.owner.finish();
    }
}
