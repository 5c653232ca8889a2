/*
 * The adapter of CListView. Rows are bound with image, title and summary. A tap goes to
 * FeedItemClickListener with the source id of the list's request, and a long press goes to
 * ListRowLongClickListener, which gets this adapter and the item.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import cn.ralrotra.client3313167.view.CListView;

/**
 * The plain list's rows: a tap opens the item, a long press offers to remove it.
 */
public final class FeedListAdapter extends ItemsAdapter {
    final CListView listView;
    final Context context;

    public FeedListAdapter(CListView listView, ArrayList items) {
        super(items);
        this.listView = listView;
        this.context = CListView.getActivity(listView);
    }

    public final View getView(int position, View row, ViewGroup parent) {
        FeedItem item = (FeedItem) items.get(position);
        row = bindRow(CListView.getActivity(listView), row, item.imageUrl, item.title, item.summary);
        // The source id is read at bind time, so a row keeps the id of the request it was bound
        // under until it is bound again.
        row.setOnClickListener(new FeedItemClickListener(context, item, CListView.getRequest(listView).sourceId));
        row.setOnLongClickListener(new ListRowLongClickListener(this, item));
        return row;
    }
}
