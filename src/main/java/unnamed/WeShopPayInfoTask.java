/*
 * Raw AsyncTask that sends orderParams to the order pay-info endpoint through AppUtils.fetch and
 * wraps the reply in a PayOrderResult. doInBackground returns either that result or the caught
 * exception. onPostExecute tells the two apart with instanceof.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3313167.R;

import cn.ralrotra.client3313167.WeShopPayActivity;

/**
 * Fetches what paying the orders needs.
 */
public final class WeShopPayInfoTask extends AsyncTask {
    private WeShopPayActivity activity;
    private String orderParams;

    public WeShopPayInfoTask(WeShopPayActivity activity, String orderParams) {
        this.activity = activity;
        this.orderParams = orderParams;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        try {
            return new PayOrderResult(AppUtils.fetch(activity, "/weshop/order/WsOrderPayInfo.json", orderParams));
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (result instanceof PayOrderResult) {
            WeShopPayActivity.showPayInfo(activity, (PayOrderResult) result);
        } else {
            // The exception's own text is never shown; every failure gives the same connection
            // message.
            activity.showMessage(activity.getString(R.string.api_connect_failed));
        }
    }
}
