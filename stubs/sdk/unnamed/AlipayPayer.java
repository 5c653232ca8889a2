// Stand-in for Alipay's mobile secure payer, a billing service that cannot run here. pay() hands
// its answer to the handler as the payer does: the user cancelled ({6001}), unless a test sets
// another answer.
package unnamed;

import android.app.Activity;
import android.os.Handler;

public final class AlipayPayer {
    public static String answer = "resultStatus={6001};memo={};result={}";

    /**
     * Ignores orderInfo and activity, while Alipay's payer sends that order for payment.
     */
    public boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
        handler.sendMessage(handler.obtainMessage(what, answer));
        return true;
    }
}
