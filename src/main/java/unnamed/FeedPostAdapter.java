/*
 * Shows each PostItem as a bound row with only its image, passing empty title and summary texts;
 * it sets no click handlers.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.view.CListFullView;

/**
 * Image posts of the full-width list.
 */
public final class FeedPostAdapter extends ItemsAdapter {
    private BaseActivity activity;

    FeedPostAdapter(CListFullView view, BaseActivity activity, String sourceId, ArrayList items) {
        super(items);
        this.activity = activity;
    }

    public final View getView(int position, View row, ViewGroup parent) {
        return bindRow(activity, row, ((PostItem) items.get(position)).imageUrl, "", "");
    }
}
