/*
 * Opens the first alternative login page stored in MyApplication.firstLoginLink. It navigates with
 * an ActionItem that carries the link as its source id. A missing link shows the
 * configuration-error toast instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3313167.MyApplication;
import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopLoginView;

/**
 * 点击打开备选方案1页面的处理
 * 
 */
public final class OpenFirstLinkClickListener implements View.OnClickListener
{
	// 父视图
	private WeShopLoginView loginView;
	
	/**
	 * 构造函数，设置父视图
	 * @param loginView 登陆视图
	 */
	public OpenFirstLinkClickListener(WeShopLoginView loginView)
	{
		this.loginView = loginView;
	}
	
	/**
	 * 快速登陆备选方案1
	 */
	@Override
	public final void onClick(View v)
	{
		// Both null and the empty string count as not configured.
		if (MyApplication.firstLoginLink == null || MyApplication.firstLoginLink.equals(""))
		{
			Toast.makeText(WeShopLoginView.getActivity(loginView), WeShopLoginView.getActivity(loginView).getResources().getString(R.string.sys_config_error), Toast.LENGTH_SHORT).show();
		}
		else
		{
			ActionItem actionItem = new ActionItem();
			// The action id and type are fixed values; only the source id differs from the
			// second-link listener.
			actionItem.actionId = 20;
			actionItem.actionType = 10;
			actionItem.sourceId = MyApplication.firstLoginLink;
			ActionNavigator.navigate(WeShopLoginView.getActivity(loginView), actionItem, null);
	    }
	}
}
