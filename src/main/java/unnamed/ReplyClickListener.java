/*
 * Prepares the comment list's input field to reply to one comment. It resets the field's
 * background, focuses it, fills in an at-sign prefix with the nick name, puts the cursor after it
 * and opens the soft keyboard. It then records on the list view the user and comment the reply
 * goes to.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopCommentListView;

final class ReplyClickListener implements View.OnClickListener {
    private CommentAdapter adapter;
    private Comment comment;
    private int position;

    ReplyClickListener(CommentAdapter commentAdapter, Comment item, int position) {
        adapter = commentAdapter;
        comment = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        WeShopCommentListView.getInputEdit(adapter.listView).setBackgroundResource(R.drawable.input_normal);
        WeShopCommentListView.getInputEdit(adapter.listView).requestFocus();
        WeShopCommentListView.setReplyPrefix(adapter.listView, "@" + comment.nickName + ":");
        WeShopCommentListView.getInputEdit(adapter.listView).setText(WeShopCommentListView.getReplyPrefix(adapter.listView));
        // The cursor goes after the prefix, which is the nick name plus the at-sign and the colon;
        // e.g. nick Amy gives @Amy: and selection 5.
        WeShopCommentListView.getInputEdit(adapter.listView).setSelection(comment.nickName.length() + 2);
        ((InputMethodManager) WeShopCommentListView.getInputEdit(adapter.listView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopCommentListView.getInputEdit(adapter.listView), 0);
        // The reply ids are read from the adapter's list at the position stored when the row was
        // bound, while the prefix uses the comment captured then.
        WeShopCommentListView.setReplyUserId(adapter.listView, ((Comment) adapter.comments.get(position)).replyId);
        WeShopCommentListView.setReplyCommentId(adapter.listView, ((Comment) adapter.comments.get(position)).commentId);
    }
}
