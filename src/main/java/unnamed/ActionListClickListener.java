/*
 * On click, performs the first item of the held action list through the action view. It passes the
 * view's activity and the source id of the view's current action item.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.ActionView;

public final class ActionListClickListener
  implements View.OnClickListener
{
  private ActionView view;
  private ActionList list;

  public ActionListClickListener(ActionView view, ActionList list)
  {
    this.view = view;
    this.list = list;
  }

  @Override
  public final void onClick(View v)
  {
    ActionView.performAction(this.view, ActionView.getActivity(this.view), (ActionItem)this.list.items.get(0), ActionView.getActionItem(this.view).sourceId);
  }
}
