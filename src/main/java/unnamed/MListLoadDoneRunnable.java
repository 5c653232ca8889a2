/*
 * Runs after a page of an MListView is shown and reaches the inner list through the static
 * getListView accessor.
 */
package unnamed;

import cn.ralrotra.client3313167.view.MListView;

/**
 * After a page is shown the footer offers the next one, or hides on the last page.
 */
public final class MListLoadDoneRunnable implements Runnable {
    private MListView listView;

    public MListLoadDoneRunnable(MListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        // The flag passed is the negation of lastPage, so true keeps the load-more footer offered.
        MListView.getListView(listView).stopLoadMore(!MListView.getListView(listView).lastPage);
    }
}
