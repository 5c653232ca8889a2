/*
 * Runnable that WeShopDetailSendListener starts on a new thread. It reads the page's comment
 * field, calls AppUtils.submitComment off the main thread with the item and shop ids, and posts a
 * success or a failure runnable to the page's main handler. It passes itself to those runnables so
 * they reach the page through host.view.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

/**
 * Sends the comment typed on an item page, as a reply while the text still starts with the reply
 * prefix, and posts the outcome.
 */
final class WeShopDetailHolder implements Runnable {
    final WeShopDetailSendListener host;

    WeShopDetailHolder(WeShopDetailSendListener host) {
        this.host = host;
    }

    @Override
    public final void run() {
        WeShopDetailPageView view = host.view;
        String text = WeShopDetailPageView.getReplyEditText(view).getText().toString();
        // When there is no reply prefix or the text no longer contains it, the reply and comment
        // ids are reset to 0, so the text is sent as a plain comment.
        if (WeShopDetailPageView.getReplyPrefix(view) == null || !text.contains(WeShopDetailPageView.getReplyPrefix(view))) {
            WeShopDetailPageView.setReplyId(view, 0L);
            WeShopDetailPageView.setCommentId(view, 0L);
        }
        try {
            WeShopDetail detail = WeShopDetailPageView.getHolder(view);
            DetailTag tag = AppUtils.submitComment(WeShopDetailPageView.getActivity(view), detail.id, text, WeShopDetailPageView.getCommentId(view),
                    WeShopDetailPageView.getReplyId(view), detail.shop.id, "", "");
            if (tag.status.success) {
                WeShopDetailPageView.getMainHandler(view).post(new WeShopDetailSendSuccessRunnable(this, tag));
            } else {
                WeShopDetailPageView.getMainHandler(view).post(new WeShopDetailSendFailRunnable(this, tag));
            }
        } catch (Exception e) {
            AppUtils.log("WeShopDetailHolder", e.toString());
        }
    }
}
