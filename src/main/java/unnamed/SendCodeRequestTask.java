/*
 * Requests an SMS login code for the phone field's number and reads the reply's StatusInfo value
 * into a StatusResult. Only failures are reported: a failed status or an exception posts
 * SendCodeResultRunnable to the login view's handler. Success posts nothing.
 */
package unnamed;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendCodeRequestTask implements Runnable
{
	final LoginSendCodeClickListener listener;
	
	SendCodeRequestTask(LoginSendCodeClickListener listener)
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
			String url = AppConfig.getServerUrl(context, "");
			// Uses the same base URL, page extension and common parameters as the login request,
			// with the UTF-8 URL-encoded phone as the only query value.
			url = url + "/weshop/login/WsUserLoginSendPhoneCode." + AppConfig.pageExtension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + AppConfig.getCommonParams(context);
			
			// 获取服务器返回的信息
			String jsonValue = HttpClient.request(context, url, 0, true, false).getValue("StatusInfo");
			StatusResult statusResult = new StatusResult(jsonValue);
			
			if (!statusResult.success)
			{
				// 显示失败信息
				WeShopLoginView.getHandler(listener.loginView).post(new SendCodeResultRunnable(this, statusResult));
			}
		}
		catch (Exception e)
		{
			// An exception is logged and shown as the failure message; the countdown keeps running.
			e.printStackTrace();
			WeShopLoginView.getHandler(listener.loginView).post(new SendCodeResultRunnable(this, new StatusResult(e.toString())));
		}
	}
}
