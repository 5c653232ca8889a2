/*
 * Handles a pick in the status dialog's list, and always dismisses the progress dialog first.
 * Picks below the action count navigate to that action. The pick just past the actions restarts
 * the load unless retry is disabled.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.CListGridImgTxtView;

public final class ItemChoiceClickListener implements
		android.content.DialogInterface.OnClickListener {
	private CListGridImgTxtView view;
	private StatusResult result;
	private Context context;
	private CharSequence[] choices;

	public ItemChoiceClickListener(CListGridImgTxtView view,
			StatusResult result, Context context, CharSequence[] choices) {
		this.view = view;
		this.result = result;
		this.context = context;
		this.choices = choices;
	}

	public final void onClick(DialogInterface dialog, int which) {
		CListGridImgTxtView.getProgressDialog(this.view).dismiss();
		// With 3 actions, picks 0 to 2 navigate, pick 3 starts a reload when retry is allowed, and
		// any other pick changes nothing.
		if (which < this.result.actions.size()) {
			ActionNavigator.navigate(context, (ActionItem) this.result.actions
					.get(which), null);
		} else if (which == this.result.actions.size() && !this.result.retryDisabled) {
			new Thread(CListGridImgTxtView.getLoadTask(this.view)).start();
		} else {
			CharSequence[] choices = this.choices;
		}
	}
}
