/*
 * Toggles the adapter's menu bar before finishing the adapter's activity, so the menu closes as
 * the screen goes away.
 */
package unnamed;

import android.view.View;

/**
 * Menu entry 101: closes the menu and goes back.
 */
final class MenuSecondaryClickListener implements View.OnClickListener {
    private MenuItemAdapter adapter;

    MenuSecondaryClickListener(MenuItemAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        this.adapter.menuBar.toggle();
        this.adapter.activity.finish();
    }
}
