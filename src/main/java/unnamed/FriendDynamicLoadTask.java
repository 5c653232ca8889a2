/*
 * Fetches the friend dynamics feed in the background behind a loading dialog, then acts on it on
 * the UI thread. A non-negative target opens BaseActivity with the feed and the action item's
 * fields as extras. A negative target adds a WeShopFriendDynamicView holding the feed to the given
 * container. The dialog is shown in the constructor and dismissed in onPostExecute. A failed
 * status or a missing feed is reported through ActionNavigator.showMessage.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.component.LayoutRelative;
import cn.ralrotra.client3313167.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadTask extends AsyncTask<Void, Integer, FeedPage> {

    private Context context;

    private ActionItem item;

    private int target;

    private ActionInnerItem innerItem;

    private LayoutRelative container;

    private RelativeLayout.LayoutParams layoutParams;

    /**
     * Written by the background load; it stays null when the fetch throws, and onPostExecute
     * treats null as an error.
     */
    private FeedPage result;

    private LoadingDialog dialog;

    private Intent intent;
    
    public FriendDynamicLoadTask(Context context, ActionItem item, int target, ActionInnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        this.item = item;
        this.target = target;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.dialog = LoadingDialog.create(context);
        this.dialog.show();
    }

    @Override
    protected final FeedPage doInBackground(Void[] params)
    {
        return loadFriendDynamics();
    }

    @Override
    protected final void onPostExecute(FeedPage result)
    {
        if (this.result != null)
        {
            if (this.result.status.success)
            {
                // Target 0 starts the activity, and 1 starts it for a result with request code
                // 60234. Any other non-negative value builds the intent but starts nothing.
                if (this.target >= 0)
                {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("FriendDynamicList", this.result);
                    this.intent.putExtra("ActionItem", this.item);
                    this.intent.putExtra("ZID", this.item.zid);
                    this.intent.putExtra("ActionID", this.item.actionId);
                    this.intent.putExtra("SourceID", this.item.sourceId);
                    this.intent.putExtra("ActionParam", this.item.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // Without keepHistory, the opened activity is not kept on the back stack once
                    // the user leaves it.
                    if (!this.item.keepHistory) {
                      this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (this.target == 0) {
                      this.context.startActivity(this.intent);
                    } else if (this.target == 1) {
                      ((Activity)this.context).startActivityForResult(this.intent, 60234);
                    }
                }
                else
                {
                    WeShopFriendDynamicView weShopFriendDynamicView = new WeShopFriendDynamicView(this.context);
                    weShopFriendDynamicView.setLayoutParams(this.layoutParams);
                    // The context must be a BaseActivity here, and the later message branches need
                    // an Activity; otherwise the cast throws ClassCastException.
                    weShopFriendDynamicView.setData((BaseActivity)this.context, this.result);
                    this.container.addView(weShopFriendDynamicView);
                }
            }
            else
            {
                ActionNavigator.showMessage((Activity)this.context, this.result.status.message, this.result.status);
            }
        }
        else
        {
            // Reached when the fetch threw or returned null; the message comes from a string
            // resource.
            ActionNavigator.showMessage((Activity)this.context, this.context.getString(2131165199), null);
        }
        this.dialog.dismiss();
        super.onPostExecute(result);
    }
    
    private FeedPage loadFriendDynamics()
    {
        try
        {
            this.result = AppUtils.getFriendDynamics(this.context, 1, 20);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            this.dialog.dismiss();
        }
        return this.result;
    }

}
