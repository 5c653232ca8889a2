/*
 * When told that an action is done, sets the result code of the finish view's activity to 1.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopFinishView;

public final class FinishActionListener implements DoneListener {
    private WeShopFinishView view;

    public FinishActionListener(WeShopFinishView weShopFinishView) {
        this.view = weShopFinishView;
    }

    public final void onDone() {
        WeShopFinishView.getActivity(this.view).setResult(1);
    }
}
