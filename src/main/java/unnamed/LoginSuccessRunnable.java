/*
 * After a successful login, shows the server's status message as a short toast, then finishes the
 * login view's activity; LoginRequestTask posts it to the view's handler.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3313167.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable
{
	private LoginRequestTask task;
	
	private LoginResult result;
	
	LoginSuccessRunnable(LoginRequestTask task, LoginResult result)
	{
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run()
	{
		Toast.makeText(WeShopLoginView.getActivity(task.listener.loginView), result.status.message, Toast.LENGTH_SHORT).show();

		// 关闭主界面
		WeShopLoginView.getActivity(task.listener.loginView).finish();
	}
}
