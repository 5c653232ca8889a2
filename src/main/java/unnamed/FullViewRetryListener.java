/*
 * Adapter from the ReloadCallback interface to the static CListFullView.reloadPage, bound to one
 * list view when it is constructed.
 */
package unnamed;

import cn.ralrotra.client3313167.view.CListFullView;

public final class FullViewRetryListener
  implements ReloadCallback
{
  private CListFullView listView;

  public FullViewRetryListener(CListFullView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onReload()
  {
    // Reload callback delegating to reloadPage; it does the same as FullViewReloadListener.
    CListFullView.reloadPage(this.listView);
  }
}
