/*
 * Text watcher for the comment input that keeps the counter in step with the text length and caps
 * the text at 140 characters.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3313167.view.ActionView;

public final class LengthLimitWatcher
  implements TextWatcher
{
  private ActionView view;
  private CommentInputLayout layout;

  public LengthLimitWatcher(ActionView view, CommentInputLayout layout)
  {
    this.view = view;
    this.layout = layout;
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
    // The counter shows the current length followed by a string resource, so 37 characters produce
    // "37" plus that suffix. It is set before the length check, so it shows the length as typed.
    this.layout.counter.setText(this.layout.input.getText().length() + this.view.getResources().getString(2131165214));
    // Text over 140 characters is cut back to 140 and the counter turns opaque red.
    if (this.layout.input.getText().length() > 140)
    {
      this.layout.input.setText(this.layout.input.getText().subSequence(0, 140));
      this.layout.counter.setTextColor(Color.RED);
    }
    else
    {
      // At 140 characters or fewer, the counter's color comes from a color resource instead of
      // red.
      this.layout.counter.setTextColor(this.view.getResources().getColor(2131230817));
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public final void afterTextChanged(Editable s)
  {
    if (this.layout.input.getText().length() > 140)
      this.layout.input.getText().subSequence(0, 140);
  }
}
