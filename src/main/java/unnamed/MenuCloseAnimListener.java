package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3313167.view.BaseMenuBar;

/**
 * The menu counts as open until the closing animation ends; the animating flag spans start to end.
 */
public final class MenuCloseAnimListener
  implements Animation.AnimationListener
{
  private BaseMenuBar menuBar;

  public MenuCloseAnimListener(BaseMenuBar paramBaseMenuBar)
  {
    this.menuBar = paramBaseMenuBar;
  }

  @Override
  public final void onAnimationEnd(Animation paramAnimation)
  {
    BaseMenuBar.setOpen(this.menuBar, false);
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
