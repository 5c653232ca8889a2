/*
 * One AsyncTask class makes both cart calls. In the background, the submit flag picks the submit
 * or the preview endpoint. On the main thread, the same flag sends the reply to onSubmitted or to
 * showPreview.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopOrderCartView;

/**
 * Loads the order preview of the cart, or submits the order.
 */
public final class OrderCartTask extends AsyncTask {
    private WeShopOrderCartView view;
    private boolean submit;

    public OrderCartTask(WeShopOrderCartView view, boolean submit) {
        this.view = view;
        this.submit = submit;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        try {
            // The parameters are read from the view inside doInBackground, so they reflect the
            // view's state when the task runs, not when it was created.
            if (submit) {
                return AppUtils.fetch(WeShopOrderCartView.getActivity(view), "/weshop/cart/WsOrderSubmit.json", WeShopOrderCartView.getSubmitParams(view));
            }
            return AppUtils.fetch(WeShopOrderCartView.getActivity(view), "/weshop/cart/WsOrderPreview.json", WeShopOrderCartView.getOrderParams(view));
        } catch (Exception e) {
            // Null stands for any failure, and onPostExecute turns it into the connection-failed
            // message.
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (result == null) {
            WeShopOrderCartView.getActivity(view).showMessage(WeShopOrderCartView.getActivity(view).getString(R.string.api_connect_failed));
        } else if (submit) {
            WeShopOrderCartView.onSubmitted(view, (JsonNode) result);
        } else {
            WeShopOrderCartView.showPreview(view, (JsonNode) result);
        }
    }
}
