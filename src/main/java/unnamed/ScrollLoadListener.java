/*
 * Scroll callback for the full list view that starts the next page load on a new thread, with the
 * loading view shown, once the last item comes into view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.CListFullView;

public final class ScrollLoadListener
  implements ScrollCallback
{
  private CListFullView listView;

  public ScrollLoadListener(CListFullView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // This is the same end-of-list test as GridScrollListener, but here lastPosition is recorded
    // before the page and loading checks. If the end at position 12 is reached during a load or on
    // the last page, that position is used up, and only a different end position can trigger a
    // load later.
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListFullView.getLastPosition(this.listView)))
    {
      CListFullView.setLastPosition(this.listView, firstVisibleItem);
      if ((CListFullView.getCurrentPage(this.listView) < CListFullView.getMaxPage(this.listView)) && (!CListFullView.isLoading(this.listView)))
      {
        CListFullView.setLoadPending(this.listView, false);
        CListFullView.prepareLoad(this.listView);
        CListFullView.getLoadingView(this.listView).setVisibility(View.VISIBLE);
        new Thread(CListFullView.getLoadTask(this.listView)).start();
      }
    }
  }
}
