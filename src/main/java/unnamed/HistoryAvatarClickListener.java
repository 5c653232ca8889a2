/*
 * Builds a new ActionItem for each tap, with the author's user id as an hpUid parameter, and hands
 * it to ActionNavigator along with the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Opens the home page of the message's author.
 */
final class HistoryAvatarClickListener implements View.OnClickListener {
    private HistoryAdapter adapter;
    private ChatMessage message;

    HistoryAvatarClickListener(HistoryAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        ActionItem item = new ActionItem();
        item.actionType = 200009;
        // For example, userId 42 gives the parameter "&hpUid=42".
        item.actionParam = "&hpUid=" + message.userId;
        ActionNavigator.navigate(adapter.activity, item, null);
    }
}
