/*
 * Inflates a layout resource into this LinearLayout and keeps the CheckBox found in it in a public
 * field, so callers can read or set its checked state.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client3313167.view.ActionView;

public final class ActionCheckLayout extends LinearLayout
{
  public CheckBox checkBox;

  public ActionCheckLayout(ActionView actionView, Context context)
  {
    super(context);
    inflate(context, 2130903041, this);
    this.checkBox = (CheckBox)findViewById(2131361801);
  }
}
