/*
 * Checks the phone field before asking for an SMS code; an empty field, or one that is not exactly
 * 11 characters, shows a long toast and stops. Otherwise it starts SendCodeRequestTask on a new
 * thread and a 60-second SendCodeCountdownTask on the thread-pool executor.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopLoginView;

/**
 * 登陆时发送手机验证码处理
 * 
 */
public final class LoginSendCodeClickListener implements View.OnClickListener
{
	// 父视图
	final WeShopLoginView loginView;

	/**
	 * 登陆发送验证码处理
	 * 
	 * @param loginView 登陆视图
	 */
	public LoginSendCodeClickListener(WeShopLoginView loginView)
	{
		this.loginView = loginView;
	}

	/**
	 * 发送验证码
	 */
	@Override
	public final void onClick(View v)
	{
		// 判断是否输入手机号码
		if (WeShopLoginView.getPhoneEditText(loginView).getText().length() == 0)
		{
			Toast.makeText(WeShopLoginView.getActivity(loginView), R.string.phone_number_null, Toast.LENGTH_LONG).show();
			return;
		}

		// 判断手机号码是否有效
		if (WeShopLoginView.getPhoneEditText(loginView).getText().length() != 11)
		{
			// Reached when the length is not exactly 11; the characters themselves are not checked
			// here.
			Toast.makeText(WeShopLoginView.getActivity(loginView), R.string.phone_number_invalid, Toast.LENGTH_LONG).show();
			return;
		}

		// 发送验证码请求
		new Thread(new SendCodeRequestTask(this)).start();

		SendCodeCountdownTask sendCodeTask = new SendCodeCountdownTask(loginView);
		// The countdown starts at once, without waiting for the request's result.
		sendCodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 60);
	}
}
