package unnamed;

import android.content.Context;

import cn.ralrotra.client3313167.view.WeShopLogisticView;

final class LogisticFetchTask implements Runnable
{
	final LogisticItemClickListener listener;

	LogisticFetchTask(LogisticItemClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void run()
	{
		try
		{
			// Fetches on a background thread using the clicked item's actionParam.
			LogisticResponse response = AppUtils.loadLogistic((Context) WeShopLogisticView.getActivity(listener.logisticView), listener.item.actionParam);

			WeShopLogisticView.getLoadingDialog(listener.logisticView).dismiss();
			// The dialog is dismissed on both success and failure. Only success posts the response
			// to the main thread.
			WeShopLogisticView.getMainHandler(listener.logisticView).post(new LogisticResultRunnable(this, response));
		}
		catch (Exception exception)
		{
			WeShopLogisticView.getLoadingDialog(listener.logisticView).dismiss();
			exception.printStackTrace();
		}
	}
}
