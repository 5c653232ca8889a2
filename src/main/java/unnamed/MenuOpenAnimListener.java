package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3313167.view.BaseMenuBar;

/**
 * The menu is marked animating for the whole run and counts as open only once the animation ends.
 */
public final class MenuOpenAnimListener
  implements Animation.AnimationListener
{
  private BaseMenuBar menuBar;

  public MenuOpenAnimListener(BaseMenuBar menuBar)
  {
    this.menuBar = menuBar;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    BaseMenuBar.setOpen(this.menuBar, true);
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
