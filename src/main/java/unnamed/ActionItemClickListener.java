/*
 * On a tap it toggles the adapter's menu bar, gives an item without a sourceId the adapter's
 * sourceId, then opens the item without tabs.
 */
package unnamed;

import android.view.View;

/**
 * A configured menu entry: closes the menu and opens the entry's action.
 */
final class ActionItemClickListener implements View.OnClickListener {
    private MenuItemAdapter adapter;
    private ActionItem item;

    ActionItemClickListener(MenuItemAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        this.adapter.menuBar.toggle();
        // The item itself is changed, so the filled-in sourceId stays on it for later taps.
        if (this.item.sourceId.equals("")) {
            this.item.sourceId = this.adapter.sourceId;
        }
        ActionNavigator.navigate(this.adapter.activity, this.item, null);
    }
}
