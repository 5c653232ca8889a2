/*
 * An ActionCallback that resets the MListView to page 1 and posts an MListRefreshRunnable to its
 * handler.
 */
package unnamed;

import cn.ralrotra.client3313167.view.MListView;

/**
 * The menu's Refresh loads the first page again.
 */
public final class MListRefreshListener implements ActionCallback {
    private MListView listView;

    public MListRefreshListener(MListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onAction() {
        // The page is set before posting, so the refresh runnable sees page 1 when it runs.
        MListView.setPage(listView, 1);
        MListView.getHandler(listView).post(new MListRefreshRunnable(listView));
    }
}
