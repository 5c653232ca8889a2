/*
 * Click handler that shows an About dialog on the option list's activity. The dialog has the app
 * icon, a message made of a string resource, a space and the version name, and an OK button with
 * no listener, which just closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3313167.R;

final class AboutClickListener implements View.OnClickListener {
    private OptionListAdapter owner;

    AboutClickListener(OptionListAdapter owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.icon).setTitle(R.string.label_about)
                .setMessage(this.owner.activity.getString(2131165709) + " " + this.owner.activity.getString(R.string.version_name))
                .setPositiveButton(R.string.ok_btn_text, null).show();
    }
}
