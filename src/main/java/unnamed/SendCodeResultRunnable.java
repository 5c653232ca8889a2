/*
 * Shows a failed send-code request's message through the login view's showMessage, reaching the
 * view via the request task's listener.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopLoginView;

final class SendCodeResultRunnable implements Runnable
{
	private StatusResult result;
	
	private SendCodeRequestTask requestTask;
	
	SendCodeResultRunnable(SendCodeRequestTask requestTask, StatusResult result)
	{
		this.requestTask = requestTask;
		this.result = result;
	}

	@Override
	public final void run()
	{
		WeShopLoginView.showMessage(requestTask.listener.loginView, WeShopLoginView.getActivity(requestTask.listener.loginView), result.message);
	}
}
