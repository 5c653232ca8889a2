/*
 * Builds a FeedItem from an empty JSON object, then overwrites its title with the localized
 * loading text from the given context.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import cn.ralrotra.client3313167.R;

/**
 * The cell that stands at the end of a grid while its next page loads.
 */
public final class LoadingFeedItem extends FeedItem {
    public LoadingFeedItem(Context context) {
        super(new JSONObject());
        title = context.getString(R.string.loading);
    }
}
