/*
 * Opens the comment author's user page when the avatar is tapped, by navigating with action type
 * 200009 and the author's user id as hpUid.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

final class CommentAuthorClickListener implements View.OnClickListener {
    private CommentAdapter adapter;
    private Comment comment;

    CommentAuthorClickListener(CommentAdapter commentAdapter, Comment item) {
        adapter = commentAdapter;
        comment = item;
    }

    @Override
    public final void onClick(View v) {
        // Nothing happens for a user id of zero or less, or when the list runs in mode 222, where
        // rows show approval counters.
        if (comment.userId > 0L && WeShopCommentListView.getRequest(adapter.listView).actionType != 222) {
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 200009;
            actionItem.actionParam = "&hpUid=" + comment.userId;
            ActionNavigator.navigate(adapter.activity, actionItem, null);
        }
    }
}
