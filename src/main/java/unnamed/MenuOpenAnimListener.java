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

  public MenuOpenAnimListener(BaseMenuBar paramBaseMenuBar)
  {
    this.menuBar = paramBaseMenuBar;
  }

  @Override
  public final void onAnimationEnd(Animation paramAnimation)
  {
    BaseMenuBar.setOpen(this.menuBar, true);
    BaseMenuBar.setAnimating(this.menuBar, false);
  }

  @Override
  public final void onAnimationRepeat(Animation paramAnimation)
  {
  }

  @Override
  public final void onAnimationStart(Animation paramAnimation)
  {
    BaseMenuBar.setAnimating(this.menuBar, true);
  }
}
