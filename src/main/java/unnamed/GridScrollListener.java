package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3313167.view.CListGridImgTxtView;

public final class GridScrollListener
  implements AbsListView.OnScrollListener
{
  private CListGridImgTxtView gridView;

  public GridScrollListener(CListGridImgTxtView paramCListGridImgTxtView)
  {
    this.gridView = paramCListGridImgTxtView;
  }

  @Override
  public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    // Every condition is checked before lastPosition changes, so a blocked load does not consume
    // the position and a later event there can still trigger.
    if ((paramInt2 < paramInt3) && (paramInt1 + paramInt2 == paramInt3) && (paramInt1 != CListGridImgTxtView.getLastPosition(this.gridView)) && (CListGridImgTxtView.getCurrentPage(this.gridView) < CListGridImgTxtView.getMaxPage(this.gridView)) && (!CListGridImgTxtView.isLoading(this.gridView)))
    {
      CListGridImgTxtView.setLastPosition(this.gridView, paramInt1);
      CListGridImgTxtView.setReload(this.gridView, false);
      CListGridImgTxtView.prepareLoad(this.gridView);
      // The loading indicator is shown before the loader thread starts.
      CListGridImgTxtView.getProgressDialog(this.gridView).show();
      new Thread(CListGridImgTxtView.getLoadTask(this.gridView)).start();
    }
  }

  @Override
  public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
  }
}
