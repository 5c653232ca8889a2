/*
 * Completes the removal of a deleted comment row: when the fade ends it takes the comment out of
 * the list view's comments and refreshes the adapter, so the row vanishes only after fading.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

final class CommentFadeListener implements Animation.AnimationListener {
    private CommentFadeOutRunnable runnable;

    CommentFadeListener(CommentFadeOutRunnable fadeOut) {
        runnable = fadeOut;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Removes by object rather than by position, so the right item goes even if the list
        // shifted during the fade.
        WeShopCommentListView.getComments(runnable.parent.parent.adapter.listView).remove(runnable.parent.parent.comment);
        WeShopCommentListView.getAdapter(runnable.parent.parent.adapter.listView).notifyDataSetChanged();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
