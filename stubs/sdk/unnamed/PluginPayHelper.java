// Stand-in for the UnionPay payment plugin (UPPayAssistEx), a billing service that cannot run
// here. startPay opens the plugin's screen for request 10, which answers "pay_result" = "cancel",
// unless a test sets another answer. There is no plugin to install.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class PluginPayHelper {
    public static String answer = "cancel";

    /**
     * Ignores mode, which UnionPay uses to choose test or live payment, and always returns 0.
     */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        ((Activity) context).startActivityForResult(new Intent(context, PluginPayActivity.class).putExtra("tn", orderInfo), 10);
        return 0;
    }

    public static boolean installUPPayPlugin(Context context) {
        return false;
    }
}
