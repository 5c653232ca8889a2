/*
 * Posted to the page's main handler by WeShopDetailHolder after a successful submit. It resets the
 * comment box, then merges the DetailTag's comment into the comments list of the page's
 * WeShopDetail, refreshing or creating the comment adapter. Finally it switches the page to tab 0
 * on every path. Everything is reached through owner.host.view, so the page must still be the one
 * that sent the comment.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Clears and unfocuses the comment box, puts the sent comment at the head of the page's latest
 * comments, then switches the page to tab 0.
 */
final class WeShopDetailSendSuccessRunnable implements Runnable {
    private WeShopDetailHolder owner;
    private DetailTag item;

    WeShopDetailSendSuccessRunnable(WeShopDetailHolder holder, DetailTag tag) {
        owner = holder;
        item = tag;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.getReplyEditText(owner.host.view).setText("");
        // The keyboard is hidden through the comment field's window token, before focus is cleared.
        WeShopDetailPageView.getInputManager(owner.host.view).hideSoftInputFromWindow(WeShopDetailPageView.getReplyEditText(owner.host.view).getWindowToken(), 0);
        WeShopDetailPageView.getReplyEditText(owner.host.view).setBackgroundResource(R.drawable.input_search);
        WeShopDetailPageView.getReplyEditText(owner.host.view).clearFocus();
        // the newest comment goes first; once the list holds three or more, the third entry is dropped
        if (WeShopDetailPageView.getHolder(owner.host.view).comments != null && WeShopDetailPageView.getHolder(owner.host.view).comments.size() > 0) {
            // With one or two entries the comment is only prepended, so the list grows to at most
            // three.
            if (WeShopDetailPageView.getHolder(owner.host.view).comments.size() > 0 && WeShopDetailPageView.getHolder(owner.host.view).comments.size() <= 2) {
                WeShopDetailPageView.getHolder(owner.host.view).comments.add(0, item.comment);
                WeShopDetailPageView.getCommentAdapter(owner.host.view).notifyDataSetChanged();
            } else {
                // Removing index 2 before the insert keeps the size unchanged, e.g. [a,b,c] plus d
                // gives [d,a,b].
                WeShopDetailPageView.getHolder(owner.host.view).comments.remove(2);
                WeShopDetailPageView.getHolder(owner.host.view).comments.add(0, item.comment);
                WeShopDetailPageView.getCommentAdapter(owner.host.view).notifyDataSetChanged();
            }
        } else {
            // A null or empty list gets a new list, and the comment list is made visible before
            // the adapter is bound.
            WeShopDetailPageView.getHolder(owner.host.view).comments = new ArrayList();
            WeShopDetailPageView.getCommentListView(owner.host.view).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getHolder(owner.host.view).comments.add(item.comment);
            WeShopDetailPageView.setCommentAdapter(owner.host.view, new ShopDetailCommentAdapter(owner.host.view, WeShopDetailPageView.getHolder(owner.host.view).comments));
            WeShopDetailPageView.getCommentListView(owner.host.view).setAdapter(WeShopDetailPageView.getCommentAdapter(owner.host.view));
        }
        owner.host.view.setTab(0);
    }
}
