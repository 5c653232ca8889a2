/*
 * Logs in by phone and SMS code. It reads both fields, builds the login URL from the server base,
 * page extension and common parameters, and parses the HTTP reply into a LoginResult. On success
 * it stores the login info in MyApplication and posts LoginSuccessRunnable; otherwise it posts
 * LoginFailureRunnable.
 */
package unnamed;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.MyApplication;
import cn.ralrotra.client3313167.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginRequestTask implements Runnable
{
	final PhoneLoginClickListener listener;
	
	LoginRequestTask(PhoneLoginClickListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public final void run()
	{
		try
		{
			// 建立参数
			BaseActivity context = WeShopLoginView.getActivity(listener.loginView);
			String phone = WeShopLoginView.getPhoneEditText(listener.loginView).getText().toString();
			String smsCode = WeShopLoginView.getCodeEditText(listener.loginView).getText().toString();
			String url = AppConfig.getServerUrl(context, "");
			// Both values are URL-encoded as UTF-8, so characters such as & or spaces cannot split
			// the query.
			url = url + "/weshop/login/WsUserLoginByPhone." + AppConfig.pageExtension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + "&code=" + URLEncoder.encode(smsCode, "UTF-8") + AppConfig.getCommonParams(context);
			
			// 获取登陆结果
			LoginResult loginResult = new LoginResult(HttpClient.request(context, url, 0, true, false));
			
			if (loginResult.status.success)
			{
				// 储存登陆信息
				MyApplication.loginInfo = loginResult.loginInfo;
				MyApplication.loggedIn = true;

				// 启动跳转
				WeShopLoginView.getHandler(listener.loginView).post(new LoginSuccessRunnable(this, loginResult));
			}
			else
			{
				// 显示失败信息
				WeShopLoginView.getHandler(listener.loginView).post(new LoginFailureRunnable(this, loginResult));
			}
		}
		catch (Exception e)
		{
			// An exception is only logged; nothing is posted, so no message reaches the user.
			e.printStackTrace();
		}
	}
}
