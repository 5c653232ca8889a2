/*
 * Handles a pick in a dialog whose first entries index status.actions. The index just after the
 * last action reloads the page unless retry is disabled, and any later index does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.PersonDetailPageView;

/**
 * A pick in the person page's status dialog: an action opens, the entry after them reloads.
 */
public final class PersonDialogChoiceListener implements DialogInterface.OnClickListener {
    private PersonDetailPageView view;
    private StatusResult status;
    private Context context;

    public PersonDialogChoiceListener(PersonDetailPageView view, StatusResult status, Context context) {
        this.view = view;
        this.status = status;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which < status.actions.size()) {
            ActionNavigator.navigate(context, (ActionItem) status.actions.get(which), null);
        } else if (which == status.actions.size() && !status.retryDisabled) {
            PersonDetailPageView.reload(view, PersonDetailPageView.getActivity(view));
        }
    }
}
