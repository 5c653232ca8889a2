/*
 * Inflates a layout resource into this LinearLayout and exposes its icon, button, text input and
 * counter as public fields. LengthLimitWatcher reads the input and writes the counter through
 * these fields.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3313167.view.ActionView;

public final class CommentInputLayout extends LinearLayout
{
  public ImageView icon;
  public Button button;
  public EditText input;
  public TextView counter;

  public CommentInputLayout(ActionView actionView, Context context)
  {
    super(context);
    inflate(context, 2130903042, this);
    this.icon = (ImageView)findViewById(2131361803);
    this.button = (Button)findViewById(2131361804);
    this.input = (EditText)findViewById(2131361805);
    this.counter = (TextView)findViewById(2131361806);
  }
}
