/*
 * Carries the adapter, the comment and its row position to CommentDeleteTask, started on a new
 * thread per click so the delete request stays off the UI thread.
 */
package unnamed;

import android.view.View;

/**
 * The delete control of a comment row on the item page.
 */
final class CommentDeleteClickListener implements View.OnClickListener {
    final ShopDetailCommentAdapter adapter;
    final Comment comment;
    final int position;

    CommentDeleteClickListener(ShopDetailCommentAdapter adapter, Comment comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        new Thread(new CommentDeleteTask(this)).start();
    }
}
