/*
 * The adapter of the full-width list. Each row is bound with the item's image, title and summary,
 * then given a click listener that carries the adapter's source id to the item's default action.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.view.CListFullView;

/**
 * Feed items of the full-width list; a row opens its item.
 */
public final class FeedItemAdapter extends ItemsAdapter {
    private BaseActivity activity;
    private String sourceId;

    FeedItemAdapter(CListFullView view, BaseActivity activity, String sourceId, ArrayList items) {
        super(items);
        this.activity = activity;
        this.sourceId = sourceId;
    }

    public final View getView(int position, View row, ViewGroup parent) {
        FeedItem item = (FeedItem) items.get(position);
        row = bindRow(activity, row, item.imageUrl, item.title, item.summary);
        // A fresh listener is set on every bind, so a recycled row always opens the item it
        // currently shows.
        row.setOnClickListener(new FeedItemClickListener(activity, item, sourceId));
        return row;
    }
}
