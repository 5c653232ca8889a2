/*
 * Sets the personal center view's reload flag, then opens a chat with the user the view currently
 * holds, through the message history view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;
import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

/**
 * Opens a chat with the page's user; the header reloads when the chat closes.
 */
public final class PersonalCenterChatClickListener implements View.OnClickListener {
    private WeShopPersonalCenterView view;

    public PersonalCenterChatClickListener(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The flag is set before the chat starts, so it is already in place when the chat screen
        // takes over.
        WeShopPersonalCenterView.setReloadPending(view, true);
        FeedUser user = WeShopPersonalCenterView.getUser(view);
        // The view must already hold a user, or reading its id and name throws.
        WeShopMessageHistroyListView.openChat(WeShopPersonalCenterView.getActivity(view), user.id, user.name);
    }
}
