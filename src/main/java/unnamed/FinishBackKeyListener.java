/*
 * Adapts the ResultListener callback to a WeShopFinishView and reaches its hosting activity
 * through the static WeShopFinishView.getActivity accessor.
 */
package unnamed;

import android.view.KeyEvent;

import cn.ralrotra.client3313167.view.WeShopFinishView;

public final class FinishBackKeyListener implements ResultListener {
    private WeShopFinishView view;

    public FinishBackKeyListener(WeShopFinishView weShopFinishView) {
        this.view = weShopFinishView;
    }

    /**
     * Only the Back key sets result 1 on the activity; other keys are ignored.
     */
    public final void onEvent(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // setResult only records the code; it does not finish the activity here.
            WeShopFinishView.getActivity(this.view).setResult(1);
        }
    }
}
