/*
 * Click handler for a comment's approval control; it keeps the adapter, the comment and its row
 * holder in package-visible fields so CommentApprovalTask can read them while it runs the request
 * off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

final class CommentApprovalClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final Comment comment;
    final CommentViewHolder holder;

    CommentApprovalClickListener(CommentAdapter commentAdapter, Comment item, CommentViewHolder viewHolder) {
        adapter = commentAdapter;
        comment = item;
        holder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is shown first. The approval request runs on a new thread only when a network
        // is available.
        WeShopCommentListView.getProgressDialog(adapter.listView).show();
        if (DensityUtils.isNetworkAvailable(adapter.activity)) {
            new Thread(new CommentApprovalTask(this)).start();
        }
    }
}
