/*
 * One listener serves the pay screen's buttons and tells them apart by view id: the payAlipay id
 * calls payByAlipay, and any other view it is set on calls askPaid.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.WeShopPayActivity;

/**
 * The Alipay button pays; the other one asks whether the order was paid already.
 */
public final class WeShopPayClickListener implements View.OnClickListener {
    private WeShopPayActivity activity;

    public WeShopPayClickListener(WeShopPayActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (view.getId() == R.id.payAlipay) {
            WeShopPayActivity.payByAlipay(activity);
        } else {
            WeShopPayActivity.askPaid(activity);
        }
    }
}
