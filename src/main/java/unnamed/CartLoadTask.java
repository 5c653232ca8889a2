/*
 * Fetches the cart list off the UI thread with AsyncTask and, back on the UI thread, hands the
 * reply's status and items to WeShopCartView.showCart.
 */
package unnamed;

import android.os.AsyncTask;

import org.json.JSONArray;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopCartView;

public final class CartLoadTask extends AsyncTask {
    private WeShopCartView view;

    public CartLoadTask(WeShopCartView view) {
        this.view = view;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Any exception turns into a null result, which onPostExecute reports as a connection
        // failure message.
        try {
            return AppUtils.fetch(WeShopCartView.getActivity(view), "/weshop/cart/WsCartList.json", "");
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (result == null) {
            WeShopCartView.getActivity(view).showMessage(WeShopCartView.getActivity(view).getString(R.string.api_connect_failed));
            return;
        }
        JsonNode node = (JsonNode) result;
        JSONArray items = node.optJSONArray("Items");
        // A reply without an Items array still shows the cart, with an empty array, so showCart
        // never receives null items.
        WeShopCartView.showCart(view, new StatusResult(node.getValue("StatusInfo")), items == null ? new JSONArray() : items);
    }
}
