/*
 * Turns the pushed message held in PushData into an ActionItem, opens it through ActionNavigator,
 * then closes the alert screen.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.AlarmAlert;

/**
 * Opens the pushed content: its type and id name the action to open.
 */
public final class AlarmConfirmListener implements DialogInterface.OnClickListener {
    private AlarmAlert activity;
    private PushData data;

    public AlarmConfirmListener(AlarmAlert activity, PushData data) {
        this.activity = activity;
        this.data = data;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ActionItem item = new ActionItem();
        item.actionType = this.data.zhuiType;
        item.actionId = this.data.softId;
        item.zid = this.data.scId;
        // The numeric id becomes text and is used as both the source and the target id.
        item.sourceId = String.valueOf(this.data.zhuiId);
        item.targetId = item.sourceId;
        item.title = this.data.newContent;
        ActionNavigator.navigate(this.activity, item, null);
        // The alert is closed only after navigate returns.
        this.activity.finish();
    }
}
