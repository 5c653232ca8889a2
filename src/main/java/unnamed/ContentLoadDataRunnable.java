/*
 * Runnable that renders the content view's generated HTML into its web view, with network images
 * blocked and load progress logged.
 */
package unnamed;

import cn.ralrotra.client3313167.view.ContentShowView;

public final class ContentLoadDataRunnable implements Runnable {

	private ContentShowView view;
	
	public ContentLoadDataRunnable(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		try
		{
			// Blocking is set before the data load so it applies to this page; nothing in this
			// method turns it back on.
			view.webView.getSettings().setBlockNetworkImage(true);
			AppUtils.log("AppDebug", "ReadyLoadData");
			// Loaded with an empty base URL. An exception from loading is printed.
			view.webView.loadDataWithBaseURL("", view.getHtml(), "text/html", "utf-8", "");
			AppUtils.log("AppDebug", "StartLoadData");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
