/*
 * Inflates a layout resource into this LinearLayout and exposes two relative sub-layouts, an image
 * view and a button from it as public fields, so the owning code can fill and wire them after
 * construction.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3313167.view.ActionView;

public final class ActionItemLayout extends LinearLayout
{
  public RelativeLayout topLayout;
  public RelativeLayout bottomLayout;
  public ImageView imageView;
  public Button button;

  public ActionItemLayout(ActionView actionView, Context context)
  {
    super(context);
    inflate(context, 2130903043, this);
    // The lookups must follow inflate, because the ids exist under this view only once the layout
    // is attached.
    this.topLayout = (RelativeLayout)findViewById(2131361810);
    this.bottomLayout = (RelativeLayout)findViewById(2131361813);
    this.imageView = (ImageView)findViewById(2131361808);
    this.button = (Button)findViewById(2131361809);
  }
}
