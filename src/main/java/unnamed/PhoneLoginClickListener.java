/*
 * Hides the soft keyboard from the code field's window, then starts LoginRequestTask on a new
 * thread. That task reads the phone and code fields itself, and nothing is validated before it
 * starts.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopLoginView;

/**
 * 登陆提交数据
 * 
 */
public final class PhoneLoginClickListener implements View.OnClickListener
{
	// 父视图
	final WeShopLoginView loginView;

	/**
	 * 登陆提交数据操作
	 * 
	 * @param loginView 登陆视图
	 */
	public PhoneLoginClickListener(WeShopLoginView loginView)
	{
		this.loginView = loginView;
	}

	/**
	 * 提交数据
	 */
	@Override
	public final void onClick(View view)
	{
		// 隐藏键盘
		WeShopLoginView.getInputMethodManager(loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeEditText(loginView).getWindowToken(), 0);

		// 发送登陆请求
		new Thread(new LoginRequestTask(this)).start();
	}
}
