/*
 * A Runnable that, on whatever thread it is posted to, hides the list's loading view and then
 * shows the error through RetryQuitListener, with a FullViewRetryListener bound to the same list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.CListFullView;

/**
 * Shows a failed load of the full-width list with a retry that loads it again from the start.
 */
final class ErrorPoster implements Runnable {
    private FullViewLoader loader;
    private Exception error;

    ErrorPoster(FullViewLoader loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    public final void run() {
        CListFullView.getLoadingView(loader.listView).setVisibility(View.GONE);
        RetryQuitListener.show(CListFullView.getContext(loader.listView), error, new FullViewRetryListener(loader.listView));
    }
}
