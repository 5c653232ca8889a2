/*
 * Opens BaseActivity for result 60234 with the tapped address, flagged as a change and not as the
 * first address.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3313167.BaseActivity;

/**
 * Opens the address on the detail screen (type 211) to change it.
 */
final class AddressMgtRowClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private ReceiverInfo address;

    AddressMgtRowClickListener(BaseActivity activity, ReceiverInfo address) {
        this.activity = activity;
        this.address = address;
    }

    public final void onClick(View v) {
        ActionItem action = new ActionItem();
        // Type 211 is missing from the navigator's switch, and the detail screen needs extras the
        // navigator never adds, so the intent is built here.
        action.actionType = 211;
        Intent intent = new Intent(activity, BaseActivity.class);
        intent.putExtra("IsModify", true);
        intent.putExtra("IsFirst", false);
        intent.putExtra("ReceiverInfo", address);
        intent.putExtra("ActionItem", action);
        activity.startActivityForResult(intent, 60234);
    }
}
