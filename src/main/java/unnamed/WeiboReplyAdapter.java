package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of comments or forwards (CommentItem), ending with a LoadMoreItem while more remain.
 */
public final class WeiboReplyAdapter extends BaseAdapter {
    ArrayList items = new ArrayList();
    private LayoutInflater inflater;

    public WeiboReplyAdapter(Context context, String loadMoreLabel) {
        inflater = LayoutInflater.from(context);
        items.add(new LoadMoreItem(loadMoreLabel));
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        TextView first = (TextView) convertView.findViewById(android.R.id.text1);
        TextView second = (TextView) convertView.findViewById(android.R.id.text2);
        Object row = items.get(position);
        if (row instanceof CommentItem) {
            CommentItem reply = (CommentItem) row;
            first.setText(reply.author + "  " + reply.date);
            second.setText(reply.content);
        } else {
            first.setText(((LoadMoreItem) row).label);
            second.setText("");
        }
        return convertView;
    }
}
