/*
 * Background fetch for MListView that requests the current page in pages of 20 and stores the
 * result. It updates the page and total counts and the last-page flag, then signals completion. A
 * failed status or an exception is posted to the handler as a toast.
 */
package unnamed;

import cn.ralrotra.client3313167.view.MListView;

public final class MListFetchRunnable implements Runnable {

	final MListView listView;
	
	public MListFetchRunnable(MListView listView) {
		this.listView =  listView;
	}
	
	@Override
	public final void run()
	{
		try
		{
			MListView.setResult(listView, AppUtils.requestList(MListView.getActivity(listView), MListView.getRequest(listView).link, MListView.getPage(listView), 20));
			// A failed status posts a status toast and skips the done notification.
			if(!MListView.getResult(listView).status.success)
			{
				MListView.getHandler(listView).post(new FetchStatusToast(this));
			}
			else
			{
				// A successful but empty page does not call notifyFetchDone.
				if(MListView.getResult(listView).items.size() > 0)
				{
					if(MListView.getResult(listView).paging != null)
					{
						MListView.setPageCount(listView, MListView.getResult(listView).paging.pageCount);
						MListView.setTotalCount(listView, MListView.getResult(listView).paging.totalCount);
						// For example, page 3 of 3 sets lastPage to true, and page 2 of 3 sets it
						// to false.
						if(MListView.getPage(listView) == MListView.getPageCount(listView))
						{
							MListView.getListView(listView).lastPage = true;
						}
						else
						{
							MListView.getListView(listView).lastPage = false;
						}
					}
					MListView.notifyFetchDone(listView);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			MListView.getHandler(listView).post(new FetchErrorToast(this, e));
		}
	}
}
