/*
 * Closes the product overlay opened by HistoryImageClickListener. It starts a 500 ms translation
 * from the overlay's place up by one screen height, the reverse of the opening slide, and then
 * sets the overlay GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;

final class OverlayCloseListener implements View.OnClickListener {
  private HistoryImageClickListener owner;

  OverlayCloseListener(HistoryImageClickListener owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    TranslateAnimation translate =
        new TranslateAnimation(0.0F, 0.0F, 0.0F, owner.adapter.activity.screenHeight * -1);
    translate.setDuration(500L);
    WeShopMessageHistroyListView.getOverlayLayout(owner.adapter.listView).startAnimation(translate);
    WeShopMessageHistroyListView.getOverlayLayout(owner.adapter.listView).setVisibility(View.GONE);
  }
}
