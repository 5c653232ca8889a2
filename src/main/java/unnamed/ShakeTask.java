/*
 * The same instance runs twice: first on the worker thread to fetch, then posted to the view's
 * handler to show the pick.
 */
package unnamed;

import cn.ralrotra.client3313167.view.CShakeView;

/**
 * Asks the server for a shake's pick on a worker thread, then shows it on the UI thread; when
 * nothing came, the error dialog shows instead.
 */
public final class ShakeTask implements Runnable {
    final CShakeView shakeView;
    private boolean loaded;

    public ShakeTask(CShakeView shakeView) {
        this.shakeView = shakeView;
    }

    public final void run() {
        if (loaded) {
            CShakeView.showResult(shakeView, new ShakeClickListener(this));
            return;
        }
        try {
            FeedList result = AppUtils.fetchShake(CShakeView.getActivity(shakeView));
            // Success needs both a successful status and at least one item; only the first item is
            // kept.
            if (result.status.success && result.feedItems.size() > 0) {
                CShakeView.setShakeItem(shakeView, (FeedItem) result.feedItems.get(0));
                loaded = true;
                CShakeView.getHandler(shakeView).post(this);
                return;
            }
        } catch (Exception e) {
            AppUtils.log(e.toString());
        }
        // Only failure clears the shaking flag here, so a later shake can ask again.
        CShakeView.setShaking(shakeView, false);
        CShakeView.getHandler(shakeView).post(new ShakeErrorDialogTask(shakeView));
    }
}
