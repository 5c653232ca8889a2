/*
 * Reload callback that, when fired, asks the image-text grid view to reload its grid, holding only
 * a reference to that view.
 */
package unnamed;

import cn.ralrotra.client3313167.view.CListGridImgTxtView;

public final class GridUpdateListener
  implements ReloadCallback
{
  private CListGridImgTxtView gridView;

  public GridUpdateListener(CListGridImgTxtView gridView)
  {
    this.gridView = gridView;
  }

  @Override
  public final void onReload()
  {
    CListGridImgTxtView.reloadGrid(this.gridView);
  }
}
