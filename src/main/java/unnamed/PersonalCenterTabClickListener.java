/*
 * Forwards a click on any view to WeShopPersonalCenterView.selectTab with the view and index fixed
 * when the listener was built, ignoring the clicked view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

public final class PersonalCenterTabClickListener implements View.OnClickListener {
    private WeShopPersonalCenterView view;
    private int index;

    public PersonalCenterTabClickListener(WeShopPersonalCenterView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        WeShopPersonalCenterView.selectTab(view, index);
    }
}
