/*
 * AsyncTask that fetches one item by id off the main thread. onPreExecute shows the optional
 * dialog, and doInBackground calls AppUtils.fetchDetail. onPostExecute dismisses the dialog and
 * then hands the result, which may be null, to the listener.
 */
package unnamed;

import android.app.Dialog;
import android.os.AsyncTask;

import cn.ralrotra.client3313167.BaseActivity;

/**
 * Loads an item for its page; the dialog, when given, shows meanwhile.
 */
public final class WeShopDetailDataTask extends AsyncTask<Void, Void, WeShopDetail> {
    private BaseActivity activity;
    private WeShopDetailDataListener listener;
    private Dialog dialog;
    private long detailId;

    public WeShopDetailDataTask(BaseActivity activity, WeShopDetailDataListener listener, Dialog dialog, long detailId) {
        this.activity = activity;
        this.listener = listener;
        this.dialog = dialog;
        this.detailId = detailId;
    }

    @Override
    protected final void onPreExecute() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    protected final WeShopDetail doInBackground(Void... values) {
        try {
            return AppUtils.fetchDetail(activity, detailId);
        } catch (Exception e) {
            AppUtils.log("WeShopDetailDataTask", e.toString());
            return null;
        }
    }

    @Override
    protected final void onPostExecute(WeShopDetail detail) {
        if (dialog != null) {
            dialog.dismiss();
        }
        listener.onDetailLoaded(detail);
    }
}
