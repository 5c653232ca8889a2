/*
 * Positive button of the update dialog; it opens the new version's address.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class UpdateDownloadListener implements DialogInterface.OnClickListener {
    private UpdateFoundRunnable owner;

    UpdateDownloadListener(UpdateFoundRunnable owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // ACTION_VIEW lets the system pick an app, such as a browser, for the URL.
        this.owner.task.parent.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.owner.url)));
    }
}
