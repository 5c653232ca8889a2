/*
 * Background loader for the content view that reads the optimize and night-mode preferences and
 * fetches the content info for the current page. On failure it opens the status action dialog; on
 * success it posts a success runnable to the view's handler. It shares the view's loading, page
 * and refresh fields with the listeners that start it on new threads.
 */
package unnamed;

import cn.ralrotra.client3313167.view.ContentShowView;

public final class ContentLoader implements Runnable {

	final ContentShowView view;
	
	public ContentLoader(ContentShowView contentShowView) {
		this.view = contentShowView;
	}
	
	@Override
	public final void run() {
		try
		{
			// The loading flag drops overlapping runs. It is cleared on success, on a failed status
			// and on an exception.
			if(!view.loading)
			{
				AppUtils.log("AppDebug", "screenwidth" + view.screenwidth + ":");
				view.loading = true;
				if(view.CurrentPage == 1)
				{
					// Page 1 starts a fresh buffer, while later pages keep appending to the
					// existing webcontent.
					view.webcontent = new StringBuilder();
				}
				int NoOptFlag = view.p.getInt("NoOptimize", 0);
				view.NightMode = view.p.getBoolean("NightMode", false);
				view.contentshowInfo = AppUtils.loadContentInfo(view.context, view.ai.targetId, view.ai.title, view.url, view.ai.link, view.CurrentPage, NoOptFlag, view.NavID, view.Refresh, view.screenwidth, view.ai, view.Refresh == "1");
				// Refresh is reset after one use, so only the load that follows a refresh request
				// passes it.
				view.Refresh = "0";
				view.progressDialog.dismiss();
				AppUtils.log("AppDebug", "EndLoadingHtml");
				if(!view.contentshowInfo.status.success)
				{
					view.progressDialog.dismiss();
					StatusResult s = view.contentshowInfo.status;
					view.loading = false;
					view.GetActionDialog(view.context, s);
				}
				else
				{
		        	// Success rendering is posted to the handler's thread; loading is cleared
		        	// right after posting, possibly before that runnable runs.
		        	view.mHandler.post(new LoadSuccessRunnable(this));
			        view.loading = false;
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			view.loading = false;
			view.progressDialog.dismiss();
			view.mHandler.post(new LoadErrorRunnable2(this, e));
		}
	}
}
