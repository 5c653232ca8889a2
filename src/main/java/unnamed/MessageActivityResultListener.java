package unnamed;

import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;

public final class MessageActivityResultListener implements ResultListener {
    private WeShopMessageHistroyListView activity;

    public MessageActivityResultListener(WeShopMessageHistroyListView weShopMessageHistroyListView) {
        this.activity = weShopMessageHistroyListView;
    }

    /**
     * Only event 4 sets the activity result to 60235; all other events are ignored.
     */
    public final void onEvent(int i) {
        if (i == 4) {
            WeShopMessageHistroyListView.getActivity(this.activity).setResult(60235);
        }
    }
}
