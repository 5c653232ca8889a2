/*
 * Click handler for a menu row that fires the menu bar's registered action callback. It does
 * nothing when no callback is registered.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.BaseMenuBar;

final class MenuActionClickListener
  implements View.OnClickListener
{
  private MenuItemAdapter adapter;

  MenuActionClickListener(MenuItemAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    if (BaseMenuBar.getCallback(this.adapter.menuBar) != null)
      BaseMenuBar.getCallback(this.adapter.menuBar).onAction();
  }
}
