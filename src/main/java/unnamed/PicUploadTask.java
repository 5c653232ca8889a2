/*
 * Uploads one picture off the UI thread. Back on the UI thread, it marks the picture done
 * (progress 100) or failed (-1) and redraws the picture list. The adapter and the picture are
 * taken when the task is built, so the index must be valid at that moment.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3313167.view.WeShopEvaluationView;

/**
 * Uploads one chosen picture; what the server made of it joins the evaluation.
 */
public final class PicUploadTask extends AsyncTask<Void, Void, PictureGroup> {
    private WeShopEvaluationView view;
    private WeShopEvaluationPicAdapter adapter;
    private WeShopEvaluationPicAdapter.Pic pic;

    public PicUploadTask(WeShopEvaluationView view, int index) {
        this.view = view;
        adapter = WeShopEvaluationView.getPicAdapter(view);
        pic = adapter.getPic(index);
    }

    @Override
    protected final PictureGroup doInBackground(Void... params) {
        try {
            return AppUtils.uploadPicture(WeShopEvaluationView.getActivity(view), pic.path);
        } catch (Exception e) {
            // Any failure becomes a null group, which onPostExecute treats as a failed upload.
            return null;
        }
    }

    @Override
    protected final void onPostExecute(PictureGroup group) {
        if (adapter != WeShopEvaluationView.getPicAdapter(view)) {
            return;
        }
        if (group != null && group.status.success && group.pictures.size() > 0) {
            pic.progress = 100;
            WeShopEvaluationView.getUploadedPics(view).add(group);
        } else {
            pic.progress = -1;
        }
        adapter.notifyDataSetChanged();
    }
}
