/*
 * Toggles the adapter's menu bar, then asks the application singleton to end the app.
 * MyApplication.instance must be set before any tap.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.MyApplication;

/**
 * Menu entry 105: closes every screen of the app.
 */
final class MenuTertiaryClickListener implements View.OnClickListener {
    private MenuItemAdapter adapter;

    MenuTertiaryClickListener(MenuItemAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        this.adapter.menuBar.toggle();
        MyApplication.instance.exitApp();
    }
}
