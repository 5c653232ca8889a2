/*
 * Click handler fixed to one list type at construction; each click asks the detail page to show
 * that list through showList.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeiboDetailPageView;

public final class WeiboTabClickListener implements View.OnClickListener {
    private WeiboDetailPageView detailPage;
    private int listType;

    public WeiboTabClickListener(WeiboDetailPageView detailPage, int listType) {
        this.detailPage = detailPage;
        this.listType = listType;
    }

    @Override
    public final void onClick(View view) {
        detailPage.showList(listType);
    }
}
