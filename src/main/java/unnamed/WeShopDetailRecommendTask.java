/*
 * AsyncTask that calls AppUtils.fetchRecommend in the background and, once it finishes, may show
 * the returned message on the given activity.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.MyApplication;

/**
 * Asks the server what to recommend and shows it once a run of the app.
 */
public final class WeShopDetailRecommendTask extends AsyncTask<Void, Void, StatusResult> {
    private BaseActivity activity;

    public WeShopDetailRecommendTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final StatusResult doInBackground(Void... values) {
        try {
            return AppUtils.fetchRecommend(activity);
        } catch (Exception e) {
            AppUtils.log("WeShopDetailRecommendTask", e.toString());
            return null;
        }
    }

    @Override
    protected final void onPostExecute(StatusResult status) {
        // MyApplication.e is a process-wide flag set before the message shows, so later runs in
        // the same process skip it; a null result, a failed status or an empty message leave it
        // unset.
        if (status != null && status.success && !status.message.isEmpty() && !MyApplication.e) {
            MyApplication.e = true;
            activity.showMessage(status.message);
        }
    }
}
