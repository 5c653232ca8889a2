package unnamed;

import cn.ralrotra.client3313167.view.ActionView;

/**
 * Holds two strings; the ActionView argument is not stored.
 */
public final class StringPair
{
  public String first;
  public String second;

  public StringPair(ActionView paramActionView, String paramString1, String paramString2)
  {
    this.first = paramString1;
    this.second = paramString2;
  }
}
