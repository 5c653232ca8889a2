/*
 * Runs on the UI thread after a successful comment load. It replaces the shared comment list with
 * the new page, closes the progress dialog, sets the toggle image by mode and then tells the
 * adapter.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

import java.util.ArrayList;

final class CommentLoadSuccessTask implements Runnable {
    private CommentLoadTask loadTask;
    private CommentPage result;

    CommentLoadSuccessTask(CommentLoadTask commentLoadTask, CommentPage page) {
        loadTask = commentLoadTask;
        result = page;
    }

    @Override
    public final void run() {
        // Clearing first means the list holds only this page, which is at most the 20 comments
        // CommentLoadTask requests, and is never appended to.
        WeShopCommentListView.getComments(loadTask.commentView).clear();
        for (Comment item : (ArrayList<Comment>) result.comments) {
            WeShopCommentListView.getComments(loadTask.commentView).add(item);
        }
        WeShopCommentListView.getProgressDialog(loadTask.commentView).dismiss();
        // CommentLoadTask flips the self-only flag before posting this task, so the image reflects
        // the mode that was just loaded.
        if (WeShopCommentListView.isSelfOnly(loadTask.commentView)) {
            WeShopCommentListView.getAvatarView(loadTask.commentView)
                    .setImageDrawable(WeShopCommentListView.getContext(loadTask.commentView).getResources().getDrawable(2130837684));
        } else {
            WeShopCommentListView.getAvatarView(loadTask.commentView)
                    .setImageDrawable(WeShopCommentListView.getContext(loadTask.commentView).getResources().getDrawable(2130837683));
        }
        // The adapter is told last, after the list has its final contents.
        WeShopCommentListView.getAdapter(loadTask.commentView).notifyDataSetChanged();
    }
}
