/*
 * Tapping a recent-contact row opens the chat with that contact, passing the id and name from the
 * row's LastContact; the adapter supplies the activity to open it from.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;

final class LastListItemClickListener implements View.OnClickListener {
    private LastListAdapter adapter;
    private LastContact contact;

    LastListItemClickListener(LastListAdapter adapter, LastContact contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        WeShopMessageHistroyListView.openChat(adapter.activity, contact.id, contact.name);
    }
}
