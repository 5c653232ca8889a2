/*
 * Fetches a shop's detail off the UI thread, then opens it. The constructor shows the loading
 * dialog at once, so the task must be created on the UI thread. doInBackground calls
 * AppUtils.fetchShopDetail with the source id and turns any exception into a logged null.
 * onPostExecute runs on the UI thread: it dismisses the dialog, then either reports the failure or
 * builds a BaseActivity intent carrying the detail and the action. mode decides how that intent is
 * used.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.component.LayoutRelative;

/**
 * Loads the detail of the shop a 281 action names, then shows it: mode 0 opens the detail
 * screen, mode 1 opens it for result 60234, a negative mode puts it into the container.
 */
public final class ActionExecuteTask extends AsyncTask {
    private Context context;
    private ActionItem action;
    private int mode;
    private String sourceId;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog progressDialog;

    public ActionExecuteTask(Context context, ActionItem action, int mode, String sourceId, ActionInnerItem inner, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.mode = mode;
        this.sourceId = sourceId;
        this.container = container;
        this.layoutParams = layoutParams;
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        try {
            return AppUtils.fetchShopDetail(context, sourceId);
        } catch (Exception e) {
            AppUtils.log(e.toString());
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        progressDialog.dismiss();
        // The result is whatever fetchShopDetail returned, cast back to ShopDetailResult.
        ShopDetailResult detail = (ShopDetailResult) result;
        if (detail == null) {
            // No result: the connection-failed message is shown with no status attached.
            ActionNavigator.showMessage((Activity) context, context.getString(R.string.api_connect_failed), null);
        } else if (!detail.status.success) {
            // The server answered without success: its own message is shown, together with the
            // status.
            ActionNavigator.showMessage((Activity) context, detail.status.message, detail.status);
        } else {
            Intent intent = new Intent(context, BaseActivity.class);
            intent.putExtra("ShopDetail", detail.detail);
            intent.putExtra("ActionItem", action);
            // A negative mode needs context to be a BaseActivity and container to be non-null. The
            // activity builds the view from the intent, and the view is added with the layout
            // params given at construction.
            if (mode < 0) {
                View view = ((BaseActivity) context).createView(intent);
                view.setLayoutParams(layoutParams);
                container.addView(view);
            } else if (mode == 1) {
                ((Activity) context).startActivityForResult(intent, 60234);
            } else {
                // Any mode that is neither negative nor 1, including 0, opens a new screen without
                // asking for a result.
                context.startActivity(intent);
            }
        }
    }
}
