/*
 * List adapter for logistics entries. Each row keeps a LogisticViewHolder in its tag so it can be
 * reused. The row at position 0 gets a different background and text colour from the others. The
 * date label is shown only when it is not empty, and the time is trimmed to the part between the
 * first space and the last colon. setItems only swaps the backing list, so notifyDataSetChanged
 * must follow it.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter {
    private WeShopLogisticView logisticView;
    private BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Raw list whose elements getView casts to LogisticEntry.
     */
    private List items;

    public LogisticAdapter(WeShopLogisticView weShopLogisticView, BaseActivity activity, List items) {
        super();
        this.logisticView = weShopLogisticView;
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        this.items = items;
    }

    /**
     * Replaces only the reference: the list is not copied and no refresh is triggered.
     */
    public final void setItems(List list) {
        this.items = list;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        // The position is used as the id, so ids change whenever the list changes.
        return position;
    }

    public final View getView(int position, View view, ViewGroup viewGroup) {
        LogisticViewHolder logisticViewHolder;
        // A recycled row that has no tag is handled like a new row and inflated afresh.
        if (view == null || view.getTag() == null) {
            logisticViewHolder = new LogisticViewHolder(this.logisticView);
            view = this.inflater.inflate(2130903194, null);
            logisticViewHolder.extraText = (TextView) view.findViewById(2131361825);
            logisticViewHolder.timeText = (TextView) view.findViewById(2131362434);
            logisticViewHolder.contentText = (TextView) view.findViewById(2131361976);
            logisticViewHolder.background = (RelativeLayout) view.findViewById(2131362433);
            view.setTag(logisticViewHolder);
        } else {
            logisticViewHolder = (LogisticViewHolder) view.getTag();
        }
        // Background and colours are set on every bind in both branches, because a recycled row
        // may previously have been shown at position 0.
        if (position == 0) {
            logisticViewHolder.background.setBackgroundResource(2130837596);
            logisticViewHolder.timeText.setTextColor(this.logisticView.getResources().getColor(17170443));
            logisticViewHolder.contentText.setTextColor(this.logisticView.getResources().getColor(17170443));
        } else {
            logisticViewHolder.background.setBackgroundResource(2130837595);
            logisticViewHolder.timeText.setTextColor(Color.parseColor("#444649"));
            logisticViewHolder.contentText.setTextColor(Color.parseColor("#444649"));
        }
        LogisticEntry logisticEntry = (LogisticEntry) this.items.get(position);
        // An empty label hides the date text with GONE so it takes no space in the row.
        if (logisticEntry.dateLabel.equals("")) {
            logisticViewHolder.extraText.setVisibility(View.GONE);
        } else {
            logisticViewHolder.extraText.setVisibility(View.VISIBLE);
            logisticViewHolder.extraText.setText(logisticEntry.dateLabel);
        }
        // For a time made of a date, a space and then 14:05:30, this shows 14:05. If the time has
        // no colon, the end index is -1 and substring throws.
        logisticViewHolder.timeText.setText(logisticEntry.time.substring(logisticEntry.time.indexOf(" ") + 1, logisticEntry.time.lastIndexOf(":")));
        logisticViewHolder.contentText.setText(logisticEntry.content);
        return view;
    }
}
