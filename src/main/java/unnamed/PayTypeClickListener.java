/*
 * Passes the tapped row's position plus one to the activity's pay method. The row order must
 * therefore match the pay type numbers.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3313167.PaylistActivity;

/**
 * Row 0 is pay type 1 (Alipay), row 1 pay type 2 (UnionPay).
 */
public final class PayTypeClickListener implements AdapterView.OnItemClickListener {
    private PaylistActivity activity;

    public PayTypeClickListener(PaylistActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.pay(position + 1);
    }
}
