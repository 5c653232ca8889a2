package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3313167.main;

final class HomeClickListener
  implements View.OnClickListener
{
  private MenuItemAdapter adapter;

  HomeClickListener(MenuItemAdapter paramMenuItemAdapter)
  {
    this.adapter = paramMenuItemAdapter;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Closes the menu first, then returns to main.
    this.adapter.menuBar.toggle();
    Intent localIntent = new Intent(this.adapter.activity, main.class);
    // CLEAR_TOP (0x04000000) with SINGLE_TOP (0x20000000) reuses an existing main and drops the
    // activities above it.
    localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.adapter.activity.startActivity(localIntent);
  }
}
