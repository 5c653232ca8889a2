/*
 * Fetches user info in the background while a loading dialog shows, then acts on the outcome. On a
 * successful status, a non-negative type starts BaseActivity with the result and the action item's
 * fields as extras: type 0 starts it plainly and type 1 starts it for a result. A negative type
 * binds a WeShopUserInfoView into the given layout. A failed status or a missing result shows a
 * message through ActionNavigator, and the dialog is dismissed afterwards.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.component.LayoutRelative;
import cn.ralrotra.client3313167.view.WeShopUserInfoView;

public final class LoadUserInfoTask extends AsyncTask {
	private Context context;
	private ActionItem item;
	private UserInfoResult result;
	private LoadingDialog dialog;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams params;
	private Intent intent;
	private int type;
	private String plusParams;
	private ActionInnerItem innerItem;

	public LoadUserInfoTask(Context context, ActionItem actionItem,
			String plusParams, int loadType, ActionInnerItem innerItem,
			LayoutRelative root, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = actionItem;
		this.type = loadType;
		this.innerItem = innerItem;
		this.layout = root;
		this.params = layoutParams;
		this.plusParams = plusParams;

		// Shown at construction, so the dialog is visible before execute is called and stays up
		// until onPostExecute.
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] args) {
		return loadUserInfo();
	}

	@Override
	protected final void onPostExecute(Object value) {
		UserInfoResult userInfo = (UserInfoResult) value;
		if (userInfo != null) {
			if (userInfo.status.success) {
				// Non-negative types other than 0 and 1 build the intent but start nothing.
				if (this.type >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("UserInfo", this.result);
					this.intent.putExtra("PlusParams", this.plusParams);
					this.intent.putExtra("ActionItem", this.item);
					this.intent.putExtra("ZID", this.item.zid);
					this.intent.putExtra("ActionID", this.item.actionId);
					this.intent.putExtra("SourceID", this.item.sourceId);
					this.intent.putExtra("ActionParam", this.item.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Unless the action keeps history, the started activity is left out of the
					// back stack.
					if (!item.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (this.type == 0) {
						this.context.startActivity(intent);
					} else if (this.type == 1) {
						((Activity) this.context).startActivityForResult(intent,
								60234);
					}
				} else {
					WeShopUserInfoView userInfoView = new WeShopUserInfoView(
							this.context);
					userInfoView.setLayoutParams(this.params);
					userInfoView.bind((BaseActivity) this.context,
							this.result, this.plusParams);
					this.layout.addView(userInfoView);
				}
			} else {
				ActionNavigator.showMessage((Activity) this.context,
						userInfo.status.message, userInfo.status);
			}
		} else {
			ActionNavigator.showMessage((Activity) this.context, this.context
					.getString(2131165199), null);
		}
		this.dialog.dismiss();
		super.onPostExecute(userInfo);
	}

	/**
	 * Exceptions are printed and swallowed, so a failed fetch returns whatever result already
	 * holds (null on a first run), which onPostExecute reports as a message.
	 */
	private UserInfoResult loadUserInfo() {
		try {
			this.result = AppUtils.fetchUserInfo(this.context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.result;
	}
}
