/*
 * Reloads the comment list when a started activity returns with result code 222. Every other
 * result code is ignored, including the standard OK and cancel codes, and the request code is
 * never checked.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

public final class CommentResultListener implements ActivityResultCallback {
    private WeShopCommentListView commentView;

    public CommentResultListener(WeShopCommentListView weShopCommentListView) {
        commentView = weShopCommentListView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == 222) {
            WeShopCommentListView.refreshAfterResult(commentView);
        }
    }
}
