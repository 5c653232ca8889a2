/*
 * Reacts only to taps on a LoadMoreItem row; taps on comment rows do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3313167.view.WeiboDetailPageView;

/**
 * A tap on the "load more" row loads the next page of the list shown.
 */
public final class WeiboReplyClickListener implements AdapterView.OnItemClickListener {
    private WeiboDetailPageView detailPage;

    public WeiboReplyClickListener(WeiboDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        if (parent.getItemAtPosition(position) instanceof LoadMoreItem) {
            // The progress dialog shows before the load starts, and each tap builds a new
            // WeiboDetailLoadTask on its own thread.
            WeiboDetailPageView.getProgressDialog(detailPage).show();
            new Thread(new WeiboDetailLoadTask(detailPage)).start();
        }
    }
}
