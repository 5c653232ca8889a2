/*
 * Runs on the UI thread after a comment is accepted. It hides the keyboard, empties and resets the
 * input box, and puts the returned comment at the top of the shared list.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

final class CommentSendSuccessTask implements Runnable {
    private CommentSendTask sendTask;
    private DetailTag sendResult;

    CommentSendSuccessTask(CommentSendTask commentSendTask, DetailTag detailTag) {
        sendTask = commentSendTask;
        sendResult = detailTag;
    }

    @Override
    public final void run() {
        // The keyboard is hidden through the input's window token, so the input must still be
        // attached to a window.
        WeShopCommentListView.getInputMethodManager(sendTask.commentView).hideSoftInputFromWindow(WeShopCommentListView.getInputEdit(sendTask.commentView).getWindowToken(), 0);
        WeShopCommentListView.getInputEdit(sendTask.commentView).setText("");
        WeShopCommentListView.getInputEdit(sendTask.commentView).setBackgroundResource(2130837522);
        WeShopCommentListView.getInputEdit(sendTask.commentView).clearFocus();
        // Index 0 puts the new comment first; the adapter shows it only after
        // notifyDataSetChanged.
        WeShopCommentListView.getComments(sendTask.commentView).add(0, sendResult.comment);
        WeShopCommentListView.getAdapter(sendTask.commentView).notifyDataSetChanged();
    }
}
