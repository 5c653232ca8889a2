/*
 * Click handler that toggles the held menu bar open or closed on every click, with no other state
 * or checks.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.BaseMenuBar;

public final class MenuBarClickListener
  implements View.OnClickListener
{
  private BaseMenuBar menuBar;

  public MenuBarClickListener(BaseMenuBar menuBar)
  {
    this.menuBar = menuBar;
  }

  @Override
  public final void onClick(View view)
  {
    this.menuBar.toggle();
  }
}
