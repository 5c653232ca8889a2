/*
 * Closes the alert screen when a button of its dialog is tapped, whichever button it is; nothing
 * else happens.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.AlarmAlert;

public final class AlarmCancelListener implements DialogInterface.OnClickListener {
    private AlarmAlert activity;

    public AlarmCancelListener(AlarmAlert activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
