/*
 * Fades a deleted comment's row from fully opaque to fully clear over 500 ms, then lets
 * CommentFadeListener take the comment out of the list and refresh it.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

final class CommentFadeOutRunnable implements Runnable {
    final CommentListDeleteTask parent;

    CommentFadeOutRunnable(CommentListDeleteTask task) {
        parent = task;
    }

    @Override
    public final void run() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        alphaAnimation.setDuration(500L);
        alphaAnimation.setAnimationListener(new CommentFadeListener(this));
        // getChildAt indexes only visible children, so the adapter position is offset by the first
        // visible one; e.g. position 12 with first visible 10 gives child 2.
        View row = WeShopCommentListView.getListView(parent.parent.adapter.listView).getChildAt(parent.parent.position - WeShopCommentListView.getListView(parent.parent.adapter.listView).getFirstVisiblePosition());
        // A row scrolled out of view has nothing to fade; its comment is removed at once.
        if (row == null) {
            new CommentFadeListener(this).onAnimationEnd(alphaAnimation);
            return;
        }
        row.startAnimation(alphaAnimation);
    }
}
