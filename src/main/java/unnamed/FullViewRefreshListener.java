/*
 * Action callback that refreshes the full list view's adapter whenever it fires, holding only a
 * reference to that view.
 */
package unnamed;

import cn.ralrotra.client3313167.view.CListFullView;

public final class FullViewRefreshListener
  implements ActionCallback
{
  private CListFullView listView;

  public FullViewRefreshListener(CListFullView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onAction()
  {
    CListFullView.refreshAdapter(this.listView);
  }
}
