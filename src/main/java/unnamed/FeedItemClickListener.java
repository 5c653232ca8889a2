/*
 * On a row tap, picks the item's default action and passes it to ActionNavigator with the stored
 * context; with no action the tap does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Opens a feed item's default action; an action without a source takes the list's.
 */
class FeedItemClickListener implements View.OnClickListener {
    private Context context;
    private FeedItem item;
    private String sourceId;

    FeedItemClickListener(Context context, FeedItem item, String sourceId) {
        this.context = context;
        this.item = item;
        this.sourceId = sourceId;
    }

    public final void onClick(View view) {
        ActionItem action = item.defaultAction();
        if (action != null) {
            if (action.sourceId.equals("")) {
                // This changes the shared action object, so the fallback source id stays on it for
                // later taps and for any other code that reads it.
                action.sourceId = sourceId;
            }
            ActionNavigator.navigate(context, action, null);
        }
    }
}
