/*
 * Animation listener for closing the menu bar. It flags the bar as animating when the animation
 * starts, and at the end marks it closed and no longer animating.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3313167.view.BaseMenuBar;

public final class MenuCloseAnimListener
  implements Animation.AnimationListener
{
  private BaseMenuBar menuBar;

  public MenuCloseAnimListener(BaseMenuBar menuBar)
  {
    this.menuBar = menuBar;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // The open flag is cleared only here, so the bar still counts as open while the close
    // animation runs.
    BaseMenuBar.setOpen(this.menuBar, false);
    BaseMenuBar.setAnimating(this.menuBar, false);
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
    BaseMenuBar.setAnimating(this.menuBar, true);
  }
}
