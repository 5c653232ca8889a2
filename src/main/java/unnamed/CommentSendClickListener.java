/*
 * Each click starts a new thread running CommentSendTask for the held comment list view, keeping
 * the send request off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

public final class CommentSendClickListener implements View.OnClickListener {
    private WeShopCommentListView view;

    public CommentSendClickListener(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        new Thread(new CommentSendTask(view)).start();
    }
}
