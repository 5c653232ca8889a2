/*
 * The constructor shows a loading dialog at once, and doInBackground asks AppUtils for the user's
 * info off the UI thread. onPostExecute then dismisses the dialog and either opens the item with
 * ActionNavigator or shows why not.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.component.LayoutRelative;

/**
 * Opens a screen that needs a signed-in user: the session is checked with the server first, and a
 * refusal is shown instead of the screen.
 */
public final class HttpRequestTask extends AsyncTask<Object, Object, UserInfoResult> {
    private Context context;
    private ActionItem item;
    private int mode;
    private ActionInnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Created and shown in the constructor, so the task has to be built on the UI thread.
     */
    private LoadingDialog dialog;

    public HttpRequestTask(Context context, ActionItem item, int mode, ActionInnerItem innerItem, LayoutRelative container,
            RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    @Override
    protected UserInfoResult doInBackground(Object... args) {
        try {
            return AppUtils.fetchUserInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
            // Null stands for a failed request, distinct from a reply whose status is not success.
            return null;
        }
    }

    @Override
    protected void onPostExecute(UserInfoResult result) {
        dialog.dismiss();
        if (result == null) {
            // context is cast to Activity for the message, so it must be an Activity.
            ActionNavigator.showMessage((Activity) context, context.getString(R.string.api_connect_failed), null);
        } else if (!result.status.success) {
            ActionNavigator.showMessage((Activity) context, result.status.message, result.status);
        } else {
            // Opens with an empty string plus the mode, inner item, container and layout params
            // kept from the constructor.
            ActionNavigator.open(context, item, "", mode, innerItem, container, layoutParams);
        }
    }
}
