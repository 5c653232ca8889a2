/*
 * Fetches the order list for the view's order parameters in the background and returns either the
 * first order or a message text. onPostExecute runs on the UI thread, tells the two apart by type,
 * and hands the view either the order or the message.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3313167.view.WeShopEvaluationView;

/**
 * Loads the order that is evaluated.
 */
public final class EvaluationLoadTask extends AsyncTask {
    private WeShopEvaluationView view;

    public EvaluationLoadTask(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        try {
            JsonNode node = AppUtils.fetch(WeShopEvaluationView.getActivity(view), "/weshop/order/WsOrderList.json", WeShopEvaluationView.getOrderParams(view));
            StatusResult status = new StatusResult(node.getValue("StatusInfo"));
            // On success only the first order is used. An empty Orders list makes get(0) throw,
            // and the catch below turns that into the exception's message.
            return status.success ? WeShopOrder.list(node.optJSONArray("Orders")).get(0) : status.message;
        } catch (Exception e) {
            // Any failure, whether network or parsing, comes back as its message instead of being
            // thrown.
            return e.getMessage();
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (result instanceof WeShopOrder) {
            WeShopEvaluationView.showEvaluationData(view, (WeShopOrder) result);
        } else {
            WeShopEvaluationView.showMessage(view, WeShopEvaluationView.getActivity(view), String.valueOf(result));
        }
    }
}
