package unnamed;

import cn.ralrotra.client3313167.view.CListFullView;

public final class FullViewSecondaryListener
  implements ReloadCallback
{
  private CListFullView listView;

  public FullViewSecondaryListener(CListFullView paramCListFullView)
  {
    this.listView = paramCListFullView;
  }

  @Override
  public final void onReload()
  {
    // Reload callback delegating to reloadPage; it does the same as FullViewPrimaryListener.
    CListFullView.reloadPage(this.listView);
  }
}
