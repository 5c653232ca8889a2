/*
 * Fetches one page of shop items on a worker thread, stores it in the home view's state, then
 * posts a UI task to the view's handler. The request URL combines the view's action parameter,
 * category, tag, keywords and current page. The response's status picks the success task or the
 * failure task, and any exception posts the error task instead. On success the page is appended to
 * the full item list, and the grouped display list is rebuilt from all items or from this page
 * alone.
 */
package unnamed;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class SearchItemsTask implements Runnable 
{
	private long categoryId;
	private String tagName;
	final WeShopShopHomeView homeView;
	private String searchKeywords;
	
	public SearchItemsTask(WeShopShopHomeView homeView,long categoryId, String tagName, String searchKeywords) {
		this.homeView = homeView;
		this.categoryId = categoryId;
		this.tagName = tagName;
		this.searchKeywords = searchKeywords;
	}
	
	@Override
	public final void run() {
		try {
			
			// The page size is fixed at 20. The tag and the keywords are URL-encoded, so "a b" becomes
			// "a+b". The category id goes into the URL as given.
			String url = "/weshop/shop/WsSearchItems." + AppConfig.pageExtension + "?"+WeShopShopHomeView.getActionItem(this.homeView).actionParam+"&cid="+ this.categoryId + "&tag=" + URLEncoder.encode(this.tagName, "UTF-8") + "&keywords=" + URLEncoder.encode(this.searchKeywords) + "&CurrentPage=" + WeShopShopHomeView.getCurrentPage(this.homeView) + "&PageSize=20";
			
			BaseActivity activity = WeShopShopHomeView.getActivity(this.homeView);
			String appServerUrl = AppConfig.getServerUrl(activity,"");
			SearchItemsResult result = new SearchItemsResult(HttpClient.request(activity, appServerUrl + url + AppConfig.getCommonParams(activity), 0, true, false));
					
			if (result.status.success) 
			{
				// Items build up across pages in the all-items list even when only the new page is
				// displayed.
				WeShopShopHomeView.getAllItems(this.homeView).addAll(result.items);
				
				// A pending reload regroups every page loaded so far and clears the flag at once,
				// so the next page groups only its own items.
				if (WeShopShopHomeView.isReloadAll(this.homeView)) 
				{
					WeShopShopHomeView.setDisplayItems(this.homeView, WeShopShopHomeView.groupItems(this.homeView,WeShopShopHomeView.getAllItems(this.homeView)));
					WeShopShopHomeView.setReloadAll(this.homeView,false);
				}
				else {
					WeShopShopHomeView.setDisplayItems(this.homeView, WeShopShopHomeView.groupItems(this.homeView,result.items));
				}
				
				WeShopShopHomeView.setCurrentPage(this.homeView,result.page.currentPage);
				WeShopShopHomeView.setPageCount(this.homeView,result.page.pageCount);
				
				// Page 3 of 3 marks the list as on its last page; page 2 of 3 clears the mark.
				if (WeShopShopHomeView.getCurrentPage(this.homeView) == WeShopShopHomeView.getPageCount(this.homeView))
					WeShopShopHomeView.getListView(this.homeView).lastPage = true;
				else {
					WeShopShopHomeView.getListView(this.homeView).lastPage = false;
				}
				
				WeShopShopHomeView.setReloadAll(this.homeView,false);
				WeShopShopHomeView.getHandler(this.homeView).post(new SearchSuccessTask(this));
				
			} else {			
				WeShopShopHomeView.getHandler(this.homeView).post(new SearchFailureTask(this, result));
			}
		} catch (Exception e) {
			// The error task only dismisses the dialog, so a thrown request leaves the list as it
			// was.
			WeShopShopHomeView.getHandler(this.homeView).post(new SearchErrorTask(this));
			e.printStackTrace();
		}
	}
}
