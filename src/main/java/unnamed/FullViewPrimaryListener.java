package unnamed;

import cn.ralrotra.client3313167.view.CListFullView;

public final class FullViewPrimaryListener
  implements ReloadCallback
{
  private CListFullView listView;

  public FullViewPrimaryListener(CListFullView paramCListFullView)
  {
    this.listView = paramCListFullView;
  }

  @Override
  public final void onReload()
  {
    // Reload callback delegating to reloadPage; it does the same as FullViewSecondaryListener.
    CListFullView.reloadPage(this.listView);
  }
}
