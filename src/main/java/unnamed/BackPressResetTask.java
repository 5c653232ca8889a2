/*
 * A Runnable bound to one MyApplication. It keeps no state of its own and only changes that
 * application's flag through MyApplication.setFlag.
 */
package unnamed;

import cn.ralrotra.client3313167.MyApplication;

public final class BackPressResetTask implements Runnable {
    private MyApplication application;

    public BackPressResetTask(MyApplication application) {
        this.application = application;
    }

    /**
     * Clears the application's flag each time it runs.
     */
    public final void run() {
        MyApplication.setFlag(this.application, false);
    }
}
