/*
 * Receives the messages that the coupon accept and reject tasks post from their worker threads and
 * reloads the activity's coupon list on this handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3313167.MyCouponActivity;

public final class CouponHandler extends Handler {
    private MyCouponActivity activity;

    public CouponHandler(MyCouponActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        // Only message code 1 triggers a reload; any other code only goes to the base class.
        if (msg.what == 1) {
            MyCouponActivity.reload(this.activity);
        }
        super.handleMessage(msg);
    }
}
