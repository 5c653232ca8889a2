/*
 * With no response the connect-failed text is shown; otherwise the server's status message is
 * shown.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.main;

/**
 * Shows why registration failed and releases the latch, so the home page still loads.
 */
final class RegisterFailedRunnable implements Runnable {
    private RegisterTask task;

    RegisterFailedRunnable(RegisterTask task) {
        this.task = task;
    }

    public final void run() {
        Toast.makeText(this.task.context, this.task.response != null ? this.task.response.status.message
                : this.task.context.getString(R.string.api_connect_failed), Toast.LENGTH_LONG).show();
        // Runs whichever message is shown, so a thread waiting on the latch is released here.
        main.getLatch().countDown();
    }
}
