/*
 * Loads one page of shops in the background, then opens a screen with them or embeds them in a
 * given container. The constructor shows a loading dialog at once. doInBackground fetches ten
 * shops for the first district, or for id 0 when the district list is empty. onPostExecute, on the
 * UI thread, picks the outcome by mode, then dismisses the dialog. A null result or an
 * unsuccessful status shows a message instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.component.LayoutRelative;
import cn.ralrotra.client3313167.view.WeShopAroundView;

import java.util.ArrayList;

public final class ShopListLoadTask extends AsyncTask
{
	private ShopList shopList;
	private int mode;
	private Intent intent;
	private Context context;
	private ActionItem action;
	private int page;
	private ArrayList districts = new ArrayList();
	private LoadingDialog progressDialog;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	
	private ShopList fetchShops() {
		try 
		{	
			// Offline, only a message is shown and the shop list field keeps its earlier value,
			// null on a new task, so onPostExecute then shows its failure message too.
			if (DensityUtils.isNetworkAvailable(this.context)) {
				if (this.districts.size() > 0)
					this.shopList = AppUtils.fetchShopList(this.context, ((FilterOption)this.districts.get(0)).id, "", this.page, 10);
				else {
					this.shopList = AppUtils.fetchShopList(this.context, 0, "", this.page, 10);
				}
			} else {
				ActionNavigator.showMessage((Activity)this.context, this.context.getString(2131165639), null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
		}
		return this.shopList;
	}
	
	@Override
	protected final void onPostExecute(Object result)
	{
		ShopList shopList = (ShopList)result;
		if (shopList != null)
		{
			if (shopList.status.success)
			{
				// a negative mode embeds the result into the container instead of opening a screen
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					// The extras carry the list, the districts and the action's identifying fields
					// under fixed keys, for the opened activity to read.
					this.intent.putExtra("ShopList", shopList);
					this.intent.putExtra("DistrictList", this.districts);
					this.intent.putExtra("ActionItem", this.action);
					this.intent.putExtra("ZID",this.action.zid);
					this.intent.putExtra("ActionID",this.action.actionId);
					this.intent.putExtra("SourceID",this.action.sourceId);
					this.intent.putExtra("ActionParam",this.action.actionParam);
					
					// Mode 0 starts the screen; mode 1 starts it for a result under a fixed
					// request code.
					if (this.mode == 0)
						this.context.startActivity(this.intent);
					else if (mode == 1)
						((Activity)this.context).startActivityForResult(this.intent, 60234);
				} 
				else {
					// The embedded view takes the layout params given to the constructor and is
					// added to the container.
					WeShopAroundView aroundView = new WeShopAroundView(this.context);
					aroundView.setLayoutParams(this.layoutParams);
					aroundView.setData((BaseActivity)this.context, this.districts, this.action, shopList);
					this.container.addView(aroundView);
				}
			} 
			else {
				ActionNavigator.showMessage((Activity)this.context, shopList.status.message, shopList.status);
			}
		} else {
			ActionNavigator.showMessage((Activity)this.context, this.context.getString(2131165199), null);
		}
		// Dismissed on every path here, so the dialog shown in the constructor never outlives the
		// task's result.
		this.progressDialog.dismiss();
		super.onPostExecute(shopList);
	}
	
	/**
	 * Must run on a thread that can show dialogs, because it shows the loading dialog immediately;
	 * the task is then started with execute.
	 */
	public ShopListLoadTask(Context context, ActionItem action, int mode, ArrayList districts, int page, ActionInnerItem innerAction, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) 
	{
		this.action = action;
		this.context = context;
		this.mode = mode;
		this.container = container;
		this.layoutParams = layoutParams;
		this.districts = districts;
		this.page = page;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchShops();
	}
}
