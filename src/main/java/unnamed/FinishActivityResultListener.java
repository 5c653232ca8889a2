package unnamed;

import cn.ralrotra.client3313167.view.WeShopFinishView;

public final class FinishActivityResultListener implements ResultListener {
    private WeShopFinishView view;

    public FinishActivityResultListener(WeShopFinishView weShopFinishView) {
        this.view = weShopFinishView;
    }

    /**
     * Only event 4 sets result 1 on the activity; other events are ignored.
     */
    public final void onEvent(int i) {
        if (i == 4) {
            WeShopFinishView.getActivity(this.view).setResult(1);
        }
    }
}
