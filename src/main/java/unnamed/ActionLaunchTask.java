/*
 * Loads an action's page data off the UI thread and then shows it. The constructor stores the
 * inputs and shows a loading dialog. doInBackground calls fetchResponse, which writes the response
 * field. onPostExecute then reads that field on the UI thread and does one of three things: it
 * starts BaseActivity with the list and item as extras, embeds a new ActionView in the given
 * layout, or shows an error message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout.LayoutParams;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.component.LayoutRelative;
import cn.ralrotra.client3313167.view.ActionView;

/**
 * Action启动的异步任务
 *
 */
public final class ActionLaunchTask extends AsyncTask {
	private Context context;
	private ActionItem item;

	// 0启动新页面，1等待返回结果，负数嵌入到当前布局
	private int mode;
	private ActionInnerItem innerItem;
	/**
	 * layout and layoutParams are used only when mode is negative, to embed the page in place.
	 */
	private LayoutRelative layout;
	private LayoutParams layoutParams;
	private ActionList response;
	private Intent intent;
	private int shareType;
	private String param;
	private LoadingDialog dialog;

	@Override
	protected final Object doInBackground(Object[] params) { //不在UI线程中运行  
		return fetchResponse();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// result is the same object as response. It is null when the fetch threw or returned
		// nothing.
		if (response != null) {
			if (response.status.success) {
				// Modes 0 and 1 build the same intent and differ only in how it is started; any
				// other non-negative mode builds it but starts nothing.
				if (mode >= 0) {
					intent = new Intent(context,
							BaseActivity.class);
					intent.putExtra("ApiFormShowList", response);
					intent.putExtra("ActionItem", item);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);
					intent.putExtra("InnerItem", innerItem);
					intent.putExtra("ShareType", shareType);
					if (!item.keepHistory) {
						// The page stays off the back stack unless the item keeps history.
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(
								intent, 60234);
					}
				} else {
					// The embedded path needs a BaseActivity context, because bind takes the
					// context cast to BaseActivity, and a non-null layout.
					ActionView actionview = new ActionView(context);
					actionview
							.setLayoutParams(layoutParams);
					actionview.bind((BaseActivity) context, item,
							response, 0);
					layout.addView(actionview);
				}
			} else {
				// The message paths cast the context to Activity, so this task must be created
				// with an Activity context.
				ActionNavigator.showMessage((Activity) context,
						response.status.message, response.status);
			}
		} else {
			ActionNavigator.showMessage((Activity) context,
					context.getString(R.string.api_connect_failed),
					null);
		}
		dialog.dismiss();
		super.onPostExecute(result); //运行在UI线程中  
	}

	/**
	 * The dialog is shown as soon as the task is built, and onPostExecute dismisses it on every
	 * path. param is appended to the item's actionParam.
	 */
	public ActionLaunchTask(Context ctx, ActionItem actionitem1,
			String param, int shareType, int mode, ActionInnerItem actioninneritem1,
			LayoutRelative layoutrelative1,
			LayoutParams layoutparams1) {
		context = ctx;
		item = actionitem1;
		this.mode = mode;
		innerItem = actioninneritem1;
		layout = layoutrelative1;
		layoutParams = layoutparams1;
		this.shareType = shareType;
		this.param = param;
		dialog = LoadingDialog
				.create(context);
		dialog.show();
	}

	/**
	 * Writes the shared response field, which onPostExecute reads instead of its result argument.
	 */
	private ActionList fetchResponse() {
		try {
			response = AppUtils.fetchActionList(context, item.zid,
					item.actionId, item.sourceId, item.actionParam
							+ param, item, false);
		} catch (Exception e) {
			// An exception leaves response null, and onPostExecute treats that as a connection
			// failure.
			e.printStackTrace();
		}
		return response;
	}
}
