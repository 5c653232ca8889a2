/*
 * Click handler that opens ImageViewDialogActivity from the action view's activity. It passes the
 * entry's source id under the "SourceID" extra key, which the receiving activity must read by that
 * same key.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3313167.ImageViewDialogActivity;
import cn.ralrotra.client3313167.view.ActionView;

public final class ImageViewClickListener
  implements View.OnClickListener
{
  private ActionView view;
  private ActionEntry info;

  public ImageViewClickListener(ActionView view, ActionEntry info)
  {
    this.view = view;
    this.info = info;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(ActionView.getActivity(this.view), ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.info.sourceId);
    ActionView.getActivity(this.view).startActivity(intent);
  }
}
