/*
 * Holds two strings in public fields; the ActionView argument is not stored.
 */
package unnamed;

import cn.ralrotra.client3313167.view.ActionView;

public final class StringPair
{
  public String first;
  public String second;

  public StringPair(ActionView actionView, String first, String second)
  {
    this.first = first;
    this.second = second;
  }
}
