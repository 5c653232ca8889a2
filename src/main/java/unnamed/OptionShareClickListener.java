/*
 * Starts ShareActivity from the owning adapter's activity and passes a string resource as its
 * "Title" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3313167.ShareActivity;

/**
 * The share row recommends the app itself.
 */
final class OptionShareClickListener implements View.OnClickListener {
    private OptionListAdapter owner;

    OptionShareClickListener(OptionListAdapter owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(this.owner.activity, ShareActivity.class);
        // The resource is named by a raw id, so its text is read from the app's resources when the
        // row is clicked.
        intent.putExtra("Title", this.owner.activity.getString(2131165709));
        this.owner.activity.startActivity(intent);
    }
}
