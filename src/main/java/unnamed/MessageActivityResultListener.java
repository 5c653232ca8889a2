package unnamed;

import android.view.KeyEvent;

import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;

public final class MessageActivityResultListener implements ResultListener {
    private WeShopMessageHistroyListView listView;

    public MessageActivityResultListener(WeShopMessageHistroyListView weShopMessageHistroyListView) {
        this.listView = weShopMessageHistroyListView;
    }

    /**
     * Only the Back key sets the activity result to 60235; all other keys are ignored.
     */
    public final void onEvent(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WeShopMessageHistroyListView.getActivity(this.listView).setResult(60235);
        }
    }
}
