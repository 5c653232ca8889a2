/*
 * ArrayAdapter over the two-line system list row. The public constructor starts with a single
 * LoadMoreItem. items is the same list handed to ArrayAdapter, so changes made through either one
 * are seen by both.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of comments or forwards (CommentItem), ending with a LoadMoreItem while more remain.
 */
public final class WeiboReplyAdapter extends ArrayAdapter {
    ArrayList items;

    public WeiboReplyAdapter(Context context, String loadMoreLabel) {
        this(context, new ArrayList());
        items.add(new LoadMoreItem(loadMoreLabel));
    }

    private WeiboReplyAdapter(Context context, ArrayList items) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, items);
        this.items = items;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses the row and puts the item's toString() in text1; both
        // lines are then overwritten below.
        View view = super.getView(position, convertView, parent);
        TextView first = (TextView) view.findViewById(android.R.id.text1);
        TextView second = (TextView) view.findViewById(android.R.id.text2);
        Object row = items.get(position);
        if (row instanceof CommentItem) {
            CommentItem reply = (CommentItem) row;
            first.setText(reply.author + "  " + reply.date);
            second.setText(reply.content);
        } else {
            first.setText(((LoadMoreItem) row).label);
            second.setText("");
        }
        return view;
    }
}
