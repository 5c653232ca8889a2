/*
 * Click handler for the menu's home row. It toggles the menu bar, then starts the main activity
 * with clear-top and single-top, so an existing main instance in the task is brought forward and
 * the activities above it are removed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3313167.main;

final class HomeClickListener
  implements View.OnClickListener
{
  private MenuItemAdapter adapter;

  HomeClickListener(MenuItemAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    this.adapter.menuBar.toggle();
    Intent intent = new Intent(this.adapter.activity, main.class);
    // setFlags replaces any flags already on the intent, and addFlags then ORs single-top into the
    // result.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.adapter.activity.startActivity(intent);
  }
}
