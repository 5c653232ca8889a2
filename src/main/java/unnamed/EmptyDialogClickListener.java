/*
 * Dialog button listener that performs no action when its button is pressed; the activity argument
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.BaseActivity;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    public EmptyDialogClickListener(BaseActivity baseactivity) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
