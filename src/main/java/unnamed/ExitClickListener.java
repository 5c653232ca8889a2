/*
 * A click handler that calls exitApp on the MyApplication instance.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.MyApplication;

final class ExitClickListener implements View.OnClickListener {
    ExitClickListener(OptionListAdapter owner) {
    }

    public final void onClick(View view) {
        MyApplication.instance.exitApp();
    }
}
