/*
 * Loads a module page in the background while a loading dialog is shown, then acts on the result.
 * The constructor creates and shows the dialog, and doInBackground requests the page using the
 * action's API name and its parameter plus the suffix. onPostExecute then starts BaseActivity with
 * the page and action as extras, adds a ModulePageView to the given container, or shows an error
 * message. It dismisses the dialog at the end.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.component.LayoutRelative;
import cn.ralrotra.client3313167.view.ModulePageView;

public final class ModulePageTask extends AsyncTask
{
  /**
   * fetchPage writes this on the background thread, and onPostExecute reads it after
   * doInBackground has returned.
   */
  private ModulePage page;
  private LoadingDialog dialog;
  private Context context;
  private ActionItem action;
  /**
   * A negative value adds the page inline to the container. 0 starts BaseActivity, and 1 starts it
   * for a result with request code 60234.
   */
  private int mode;
  private ActionInnerItem innerItem;
  /**
   * The container and params are used only when mode is negative.
   */
  private LayoutRelative container;
  private RelativeLayout.LayoutParams params;
  private String suffix;
  private Intent intent;

  @Override
  protected final Object doInBackground(Object[] args)
  {
    return fetchPage();
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    // A null page, as left when the request throws, shows a fixed string resource message and
    // passes no status.
    if (this.page != null)
    {
      if (this.page.status.success)
      {
        if (this.mode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("ModulePage", this.page);
          this.intent.putExtra("ActionItem", this.action);
          this.intent.putExtra("ZID", this.action.zid);
          this.intent.putExtra("ActionID", this.action.actionId);
          this.intent.putExtra("SourceID", this.action.sourceId);
          this.intent.putExtra("ActionParam", this.action.actionParam);
          // The receiving activity reads these values by the same extra keys.
          this.intent.putExtra("InnerItem", this.innerItem);
          // Without keepHistory the flags become exactly FLAG_ACTIVITY_NO_HISTORY, so the
          // page leaves no back-stack entry.
          if (!this.action.keepHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          // Mode 1 needs the context to be an Activity for the result request, while mode 0 works
          // with any Context.
          if (this.mode == 0)
            this.context.startActivity(this.intent);
          else if (this.mode == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          // The inline path casts the context to BaseActivity for bind.
          ModulePageView pageView = new ModulePageView(this.context);
          pageView.setLayoutParams(this.params);
          pageView.bind((BaseActivity)this.context, this.action, this.page);
          this.container.addView(pageView);
        }
      }
      else
      {
        ActionNavigator.showMessage((Activity)this.context, this.page.status.message, this.page.status);
      }
    }
    else
    {
      ActionNavigator.showMessage((Activity)this.context, this.context.getString(2131165199), null);
    }
    // The dialog is dismissed after each branch, including the null-page message.
    this.dialog.dismiss();
    super.onPostExecute(result);
  }

  /**
   * Constructing the task shows the dialog at once, before execute is called. The task must then
   * be executed so that onPostExecute can dismiss the dialog.
   */
  public ModulePageTask(Context context, ActionItem action, String suffix, int mode, ActionInnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params)
  {
    this.context = context;
    this.action = action;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.params = params;
    this.suffix = suffix;
    this.dialog = LoadingDialog.create(context);
    this.dialog.show();
  }

  private ModulePage fetchPage()
  {
    try
    {
      // The suffix is appended directly to the action parameter with no separator, so "a=1" plus
      // "&p=2" gives "a=1&p=2".
      this.page = AppUtils.requestModulePage(this.context, this.action.apiName, this.action.actionParam + this.suffix);
    }
    catch (Exception e)
    {
      // The exception is printed and swallowed, so a fresh task's page stays null and
      // onPostExecute takes the null-page branch.
      e.printStackTrace();
    }
    return this.page;
  }
}
