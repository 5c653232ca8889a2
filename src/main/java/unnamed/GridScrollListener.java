/*
 * Scroll listener for the image-text grid that starts loading the next page on a new thread, with
 * a progress dialog shown, once the user reaches the end of the grid.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3313167.view.CListGridImgTxtView;

public final class GridScrollListener
  implements AbsListView.OnScrollListener
{
  private CListGridImgTxtView gridView;

  public GridScrollListener(CListGridImgTxtView gridView)
  {
    this.gridView = gridView;
  }

  @Override
  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // All five conditions must hold: items overflow the screen, the last item is visible, this end
    // position differs from the one that last triggered, more pages remain, and no load is
    // running. With 20 items and 8 visible from 12, 12+8=20, so a load starts.
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListGridImgTxtView.getLastPosition(this.gridView)) && (CListGridImgTxtView.getCurrentPage(this.gridView) < CListGridImgTxtView.getMaxPage(this.gridView)) && (!CListGridImgTxtView.isLoading(this.gridView)))
    {
      // Recording the position first stops further onScroll calls at the same end position from
      // starting a second thread.
      CListGridImgTxtView.setLastPosition(this.gridView, firstVisibleItem);
      CListGridImgTxtView.setReload(this.gridView, false);
      CListGridImgTxtView.prepareLoad(this.gridView);
      CListGridImgTxtView.getProgressDialog(this.gridView).show();
      new Thread(CListGridImgTxtView.getLoadTask(this.gridView)).start();
    }
  }

  @Override
  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }
}
