/*
 * Builds a mailto intent to the address in R.string.feedback_address with the feedback label as
 * its subject, and starts it through a chooser titled with that label; ACTION_SENDTO limits the
 * choice to apps that handle mailto.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3313167.R;

/**
 * Writes a mail to the feedback address.
 */
final class FeedbackClickListener implements View.OnClickListener {
    private OptionListAdapter owner;

    FeedbackClickListener(OptionListAdapter owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + this.owner.activity.getString(R.string.feedback_address)));
        intent.putExtra(Intent.EXTRA_SUBJECT, this.owner.activity.getString(R.string.label_feedback));
        this.owner.activity.startActivity(Intent.createChooser(intent, this.owner.activity.getString(R.string.label_feedback)));
    }
}
