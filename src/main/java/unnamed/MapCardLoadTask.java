/*
 * An AsyncTask that fetches the card named by the action's sourceId in the background. Then, on
 * the UI thread, it either shows a message or starts MapCardActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client3313167.MapCardActivity;
import cn.ralrotra.client3313167.R;

/**
 * Loads the place a map-card action (type 16) names and opens its card.
 */
public final class MapCardLoadTask extends AsyncTask {
    private Context context;
    private ActionItem action;

    public MapCardLoadTask(Context context, ActionItem action) {
        this.context = context;
        this.action = action;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        try {
            return AppUtils.fetchMapCard(context, action.sourceId);
        } catch (Exception e) {
            // Any error becomes a null result, so onPostExecute reports a connection failure.
            AppUtils.log(e.toString());
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        FeedList card = (FeedList) result;
        if (card == null) {
            // The context must be an Activity here, because both message paths cast it.
            ActionNavigator.showMessage((Activity) context, context.getString(R.string.api_connect_failed), null);
        } else if (!card.status.success || card.feedItems.isEmpty()) {
            ActionNavigator.showMessage((Activity) context, card.status.message, card.status);
        } else {
            Intent intent = new Intent(context, MapCardActivity.class);
            intent.putExtra("isExtends", true);
            // Only the first feed item's location is passed on, under the mapitem key, next to
            // isExtends set to true.
            intent.putExtra("mapitem", ((FeedItem) card.feedItems.get(0)).info.location);
            context.startActivity(intent);
        }
    }
}
