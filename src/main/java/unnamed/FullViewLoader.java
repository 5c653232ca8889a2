/*
 * Background task that fetches the full list view's current page. It marks the view as loading and
 * requests the page with the view's API name, current page number and params. On a failed status
 * it posts a FullViewAdapterUpdater carrying that status and message; otherwise it hands the
 * result to the view. Any exception clears the loading flag and posts an ErrorPoster to the view's
 * handler.
 */
package unnamed;

import cn.ralrotra.client3313167.view.CListFullView;

public final class FullViewLoader
  implements Runnable
{
  final CListFullView listView;

  public FullViewLoader(CListFullView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void run()
  {
    CListFullView.setLoading(this.listView, true);
    try
    {
      CListFullView.setResult(this.listView, AppUtils.request(CListFullView.getContext(this.listView), CListFullView.getApiName(this.listView), "", CListFullView.getCurrentPage(this.listView), 0, CListFullView.getParams(this.listView)));
      CListFullView.setRequestPending(this.listView, false);
      if (!CListFullView.getPageData(this.listView).status.success)
      {
        StatusResult status = CListFullView.getPageData(this.listView).status;
        String str = CListFullView.getPageData(this.listView).status.message;
        // The status and message are read on this thread and passed into the runnable, so the
        // posted code does not have to read the page data later.
        CListFullView.getHandler(this.listView).post(new FullViewAdapterUpdater(this, status, str));
      }
      else
      {
        CListFullView.showResult(this.listView);
      }
    }
    catch (Exception e)
    {
      CListFullView.setLoading(this.listView, false);
      CListFullView.getHandler(this.listView).post(new ErrorPoster(this, e));
    }
  }
}
