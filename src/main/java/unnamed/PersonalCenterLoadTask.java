/*
 * Fetches home data for an action in the background. It then either opens that data in a new
 * screen or builds a personal center view inside the given container, as launchMode decides. A
 * loading dialog is shown from construction until onPostExecute ends. The fetch stores its result
 * in the homeData field as well as returning it. onPostExecute reads that field, not its own
 * argument.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.component.LayoutRelative;
import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

/**
 * Loads home data in the background. It then starts BaseActivity or embeds a personal-center view,
 * depending on launchMode.
 */
public final class PersonalCenterLoadTask extends AsyncTask<Object, Object, Object>
{
	/**
	 * 后台请求对应的主页数据
	 */
	@Override
	protected final HomeData doInBackground(Object... params)
	{
		// A task executes only once, so after a failed load this returns a field that is still
		// null.
		return loadHomeData();
	}

	/**
	 * 请求数据成功后根据返回状态进行对应的操作
	 */
	@Override
	protected final void onPostExecute(Object result)
	{
		// A null homeData means the load threw or returned nothing, so the connection error is
		// shown.
		if (homeData != null)
		{
			if (homeData.status.success)
			{
				// Mode 0 starts the activity normally, 1 starts it for a result, and a negative
				// mode embeds the view. Values above 1 only dismiss the dialog.
				if (launchMode >= 0)
				{
					// 启动应用
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("HomePage", homeData);
					intent.putExtra("ActionItem", actionData);
					// The action's zid, id, source and parameter are sent as separate extras
					// beside the whole item and the inner item.
					intent.putExtra("ZID", actionData.zid);
					intent.putExtra("ActionID", actionData.actionId);
					intent.putExtra("SourceID", actionData.sourceId);
					intent.putExtra("ActionParam", actionData.actionParam);
					intent.putExtra("InnerItem", innerItem);
					if (!actionData.keepHistory)
					{
						// setFlags replaces all flags, so NO_HISTORY is the only flag when
						// keepHistory is false.
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					if (launchMode == 0)
					{
						context.startActivity(intent);
					}
					else if (launchMode == 1)
					{
						((Activity) context).startActivityForResult(intent, 60234);
					}
				}
				else
				{
					// 动态加载子模块
					WeShopPersonalCenterView personalCenterView = new WeShopPersonalCenterView(context);
					// The caller's layout params are applied before initView, and the view is then
					// added to the container.
					personalCenterView.setLayoutParams(layoutParams);
					// A negative mode requires context to be a BaseActivity. Mode 1 and the error
					// paths require an Activity.
					personalCenterView.initView((BaseActivity) context, actionData, homeData);
					container.addView(personalCenterView);
				}
			}
			else
			{
				// A failed status shows the server's message, with the status passed on to the
				// navigator.
				ActionNavigator.showMessage((Activity) context, homeData.status.message, homeData.status);
			}
		}
		else
		{
			// 显示服务器错误
			ActionNavigator.showMessage((Activity) context, context.getString(R.string.api_connect_failed), null);
		}
		// The dialog is dismissed on every path, including errors.
		progressDialog.dismiss();
		super.onPostExecute(result);
	}

	// 上下文引用
	private Context context;

	// 布局信息
	private RelativeLayout.LayoutParams layoutParams;

	// 主页信息
	private HomeData homeData;

	// 启动按钮
	private ActionItem actionData;

	// 子按钮
	private ActionInnerItem innerItem;

	// 启动模式
	private int launchMode;

	// 调用意图
	private Intent intent;

	// 动态容器引用
	private LayoutRelative container;

	// 进度条
	private LoadingDialog progressDialog;

	/**
	 * 构造函数
	 * 
	 * @param context 上下文
	 * @param actionData 启动项
	 * @param launchMode 启动模式(0:新启动，1:等待返回结果，负数:加载动态控件)
	 * @param innerItem 子按钮
	 * @param container 子组件载入框
	 * @param layoutParams 布局
	 */
	public PersonalCenterLoadTask(Context context, ActionItem actionData, int launchMode, ActionInnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams)
	{
		// 设置默认值
		this.context = context;
		// container and layoutParams are read only for a negative mode, so the other modes can
		// leave them null.
		this.actionData = actionData;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;

		// 建立并显示进度对话框
		progressDialog = LoadingDialog.create(context);
		// The dialog is shown at construction, before execute runs.
		progressDialog.show();
	}

	/**
	 * 获取数据
	 * 
	 * @return 主页数据
	 */
	private HomeData loadHomeData()
	{
		try
		{
			// The field is written on the background thread. AsyncTask runs onPostExecute after
			// doInBackground returns, so onPostExecute sees the value.
			homeData = AppUtils.getHomeData(context, actionData.actionParam, 1, 20);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// homeData stays unset here, so onPostExecute shows the connection error.
			progressDialog.dismiss();
		}

		return homeData;
	}
}
