package unnamed;

import cn.ralrotra.client3313167.R;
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
			LogisticResponse response = AppUtils.loadLogistic(WeShopLogisticView.getActivity(listener.logisticView), listener.item.actionParam);

			WeShopLogisticView.getLoadingDialog(listener.logisticView).dismiss();
			// The dialog is dismissed whether the fetch succeeds or throws. The response is posted to
			// the main thread; an exception posts the connection error instead.
			WeShopLogisticView.getMainHandler(listener.logisticView).post(new LogisticResultRunnable(this, response));
		}
		catch (Exception exception)
		{
			WeShopLogisticView.getLoadingDialog(listener.logisticView).dismiss();
			exception.printStackTrace();
			WeShopLogisticView.getMainHandler(listener.logisticView).post(new Runnable()
			{
				public void run()
				{
					WeShopLogisticView.showErrorDialog(listener.logisticView, WeShopLogisticView.getActivity(listener.logisticView), WeShopLogisticView.getActivity(listener.logisticView).getString(R.string.api_connect_failed));
				}
			});
		}
	}
}
