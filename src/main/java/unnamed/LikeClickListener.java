/*
 * Holds the adapter, comment and row position for the delete task, which runs on its own thread so
 * the tap returns at once.
 */
package unnamed;

import android.view.View;

/**
 * The delete control of a comment list row: it deletes the user's own comment.
 */
final class LikeClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final Comment comment;
    final int position;

    LikeClickListener(CommentAdapter adapter, Comment comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        new Thread(new CommentListDeleteTask(this)).start();
    }
}
