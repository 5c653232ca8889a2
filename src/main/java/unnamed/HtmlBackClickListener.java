/*
 * Back-button handler of the HTML mode screen, which reaches the activity and its web view through
 * two owner links. When no history remains it opens a confirmation dialog:
 * HtmlModeBackExitListener handles the positive button, and the negative button only dismisses the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * Goes back a page; on the first page it asks whether to exit.
 */
final class HtmlBackClickListener implements View.OnClickListener {
    final HtmlModeInitializer owner;

    HtmlBackClickListener(HtmlModeInitializer owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        if (owner.owner.activity.webView.canGoBack()) {
            owner.owner.activity.webView.goBack();
            return;
        }
        new AlertDialog.Builder(owner.owner.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165375)
                .setPositiveButton(2131165221, new HtmlModeBackExitListener(this)).setNegativeButton(2131165222, null).show();
    }
}
