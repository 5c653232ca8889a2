/*
 * Handles a choice in a dialog built from a status page. The options are the page's actions, then
 * a retry entry, then a final option that closes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.ActionView;

public final class ActionDialogClickListener
  implements DialogInterface.OnClickListener
{
  private ActionView view;
  private StatusResult page;
  private CharSequence[] options;

  public ActionDialogClickListener(ActionView view, StatusResult page, CharSequence[] options)
  {
    this.view = view;
    this.page = page;
    this.options = options;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // With 2 actions and 4 options, choices 0 and 1 navigate, 2 reloads on a new thread, and 3
    // finishes the activity. If retry is disabled, choice 2 falls through to the last-option check
    // instead.
    if (which < this.page.actions.size())
    {
      ActionNavigator.navigate(ActionView.getActivity(this.view), (ActionItem)this.page.actions.get(which), null);
    }
    else if ((which == this.page.actions.size()) && (!this.page.retryDisabled))
    {
      ActionView.getProgressDialog(this.view).show();
      new Thread(ActionView.getLoadRunnable(this.view)).start();
    }
    else if (which == this.options.length - 1)
    {
      ActionView.getActivity(this.view).finish();
    }
  }
}
