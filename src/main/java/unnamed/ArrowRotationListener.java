/*
 * Turns the overlay arrow while the product overlay slides in. HistoryImageClickListener attaches
 * this to that translation, so the arrow is set to 180 degrees when the animation starts and to
 * 360 when it ends.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;

final class ArrowRotationListener implements Animation.AnimationListener {
  private HistoryImageClickListener owner;

  ArrowRotationListener(HistoryImageClickListener owner) {
    this.owner = owner;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    // View.setRotation exists only from API level 11 (Honeycomb), so older devices skip the arrow
    // turn.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      WeShopMessageHistroyListView.getOverlayArrow(owner.adapter.listView).setRotation(360f);
    }
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {}

  @Override
  public final void onAnimationStart(Animation animation) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      WeShopMessageHistroyListView.getOverlayArrow(owner.adapter.listView).setRotation(180f);
    }
  }
}
