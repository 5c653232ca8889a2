/*
 * Shows each feed item in the platform's built-in two-line row, with the author's name over the
 * content. A recycled row is reused when the list passes one in.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

import java.util.List;

/**
 * The posts of a home page tab: the author's name over the text.
 */
public final class PersonalCenterListAdapter extends BaseAdapter {
    public List data;
    private LayoutInflater inflater;

    /**
     * The view argument is not kept. The caller's list is held by reference, so the adapter reads
     * that list directly.
     */
    public PersonalCenterListAdapter(WeShopPersonalCenterView view, Context context, List data) {
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // Items must be FeedItem2 objects with user and detail set, or this cast or the lookups
        // below throw.
        FeedItem2 feed = (FeedItem2) data.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(feed.user.name);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(feed.detail.content);
        return convertView;
    }
}
