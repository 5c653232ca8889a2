/*
 * Runs off the main thread to mark one coupon log entry as accepted on the server. Only when the
 * returned StatusInfo reports success does it send message 1 to the activity's handler, which
 * reloads the coupon list.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client3313167.MyCouponActivity;

public final class CouponAcceptTask implements Runnable {
    private MyCouponActivity activity;
    private int logId;

    public CouponAcceptTask(MyCouponActivity activity, int logId) {
        this.activity = activity;
        this.logId = logId;
    }

    public final void run() {
        try {
            Context context = MyCouponActivity.getContext(this.activity);
            String url = AppConfig.getServerUrl(context, "") + "/weshop/coupon/WsAcceptCoupon.json?logId=" + this.logId + AppConfig.getCommonParams(context);
            StatusResult statusResult = new StatusResult(HttpClient.request(context, url, 0, true, false)
                    .getValue("StatusInfo"));
            // On failure no message is sent, so the list keeps its current state.
            if (statusResult.success) {
                Message msg = new Message();
                msg.what = 1;
                MyCouponActivity.getHandler(this.activity).sendMessage(msg);
            }
        } catch (Exception e) {
            // A network or parsing failure is only printed, and the user sees no error.
            e.printStackTrace();
        }
    }
}
