/*
 * Shows the list's progress dialog on the UI thread, then runs CommentLoadTask on a new thread;
 * closing the dialog is left to that task's follow-up runnables.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

/**
 * Switches a comment list between all comments and the user's own.
 */
public final class CommentToggleClickListener implements View.OnClickListener {
    private WeShopCommentListView view;

    public CommentToggleClickListener(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        WeShopCommentListView.getProgressDialog(view).show();
        new Thread(new CommentLoadTask(view)).start();
    }
}
