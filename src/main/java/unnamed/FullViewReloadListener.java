/*
 * Adapter from the ReloadCallback interface to the static CListFullView.reloadPage, bound to one
 * list view when it is constructed.
 */
package unnamed;

import cn.ralrotra.client3313167.view.CListFullView;

public final class FullViewReloadListener
  implements ReloadCallback
{
  private CListFullView listView;

  public FullViewReloadListener(CListFullView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onReload()
  {
    // Reload callback delegating to reloadPage; it does the same as FullViewRetryListener.
    CListFullView.reloadPage(this.listView);
  }
}
