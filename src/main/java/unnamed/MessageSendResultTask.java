/*
 * Applies a successful send reply. It decides whether the new message shows its time, appends the
 * returned record to the view's message list, then creates or refreshes the history adapter and
 * clears the input bar.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class MessageSendResultTask implements Runnable {
    private MessageSendTask outer;
    private ServerReply response;

    MessageSendResultTask(MessageSendTask task, ServerReply reply) {
        this.outer = task;
        this.response = reply;
    }

    public final void run() {
        long time;
        try {
            // When there is no earlier message time, 0 is used. The gap is then measured from the
            // epoch and is far above 20 minutes, so the time stays visible.
            time = (WeShopMessageHistroyListView.getLastMessageTime(this.outer.owner.historyView) == null || WeShopMessageHistroyListView.getLastMessageTime(this.outer.owner.historyView).equals("")) ? 0 : WeShopMessageHistroyListView.getDateFormat(this.outer.owner.historyView).parse(WeShopMessageHistroyListView.getLastMessageTime(this.outer.owner.historyView)).getTime();
            // Minutes since the previous message; the time is hidden when it is under 20
            time = (WeShopMessageHistroyListView.getDateFormat(this.outer.owner.historyView).parse(this.response.record.time).getTime() - time) / 1000 / 60;
            // The full time is stored as the last message time before the record's own time may be
            // blanked below.
            WeShopMessageHistroyListView.setLastMessageTime(this.outer.owner.historyView, this.response.record.time);
            if (time < 20) {
                // A message 12 minutes after the previous one has its time emptied; one 25 minutes
                // later keeps it.
                this.response.record.time = "";
            }
        } catch (ParseException e) {
            // If either parse fails, the record keeps its time and is still added below.
            e.printStackTrace();
        }
        WeShopMessageHistroyListView.getMessages(this.outer.owner.historyView).add(this.response.record);
        // The first message creates the adapter over the view's message list and sets it on the
        // list view. Later messages only refresh the adapter and scroll to the newest row.
        if (this.outer.owner.historyView.historyAdapter == null) {
            this.outer.owner.historyView.historyAdapter = new HistoryAdapter(this.outer.owner.historyView, WeShopMessageHistroyListView.getActivity(this.outer.owner.historyView), WeShopMessageHistroyListView.getMessages(this.outer.owner.historyView));
            WeShopMessageHistroyListView.getListView(this.outer.owner.historyView).setAdapter(this.outer.owner.historyView.historyAdapter);
        } else {
            this.outer.owner.historyView.historyAdapter.notifyDataSetChanged();
            WeShopMessageHistroyListView.getListView(this.outer.owner.historyView).setSelection(WeShopMessageHistroyListView.getMessages(this.outer.owner.historyView).size() - 1);
        }
        // The input is cleared only after the message has been added to the list.
        WeShopMessageHistroyListView.getInputBar(this.outer.owner.historyView).setText("");
    }
}
