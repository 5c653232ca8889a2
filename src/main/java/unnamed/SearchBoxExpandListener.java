/*
 * Marks the home view as editing, then changes the input's layout params in place and posts a task
 * that applies them.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.ralrotra.client3313167.view.WeShopShopHomeView;

import java.util.Timer;

/**
 * A tap on the search box widens it, gives it the focus and brings up the keyboard.
 */
public final class SearchBoxExpandListener implements View.OnClickListener {
    private WeShopShopHomeView homeView;

    public SearchBoxExpandListener(WeShopShopHomeView homeView) {
        this.homeView = homeView;
    }

    public final void onClick(View box) {
        EditText input = WeShopShopHomeView.getSearchInput(homeView);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        WeShopShopHomeView.setEditing(homeView, true);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) input.getLayoutParams();
        // -1 is MATCH_PARENT, so the box takes the full width of its parent.
        params.width = -1;
        // The changed params are applied by a posted task rather than at once.
        WeShopShopHomeView.getHandler(homeView).post(new SearchBoxLayoutApplier(homeView, params));
        // The keyboard task waits 300 ms on a new Timer thread, after focus was requested above.
        new Timer().schedule(new ShowKeyboardTask(homeView), 300);
    }
}
