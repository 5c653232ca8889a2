/*
 * Action callback that, when fired, pushes the grid view's current item list into the grid's
 * adapter, so the adapter shows whatever items the view holds at that moment.
 */
package unnamed;

import cn.ralrotra.client3313167.view.CListGridImgTxtView;

public final class GridRefreshListener
  implements ActionCallback
{
  private CListGridImgTxtView gridView;

  public GridRefreshListener(CListGridImgTxtView gridView)
  {
    this.gridView = gridView;
  }

  @Override
  public final void onAction()
  {
    CListGridImgTxtView.getAdapter(this.gridView).updateItems(CListGridImgTxtView.getItems(this.gridView));
  }
}
