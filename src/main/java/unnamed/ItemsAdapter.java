/*
 * Subclasses supply getView. Count, item and id come straight from the shared list, with the
 * position as id. bindRow is the shared row builder: it inflates and tags a new row only when none
 * is given for reuse.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;

/**
 * An adapter over a list of entries, each drawn as a row with a picture, a title and a summary.
 */
abstract class ItemsAdapter extends BaseAdapter {
    /**
     * Read on every call, so a change to the list shows once the adapter is notified.
     */
    ArrayList items;

    ItemsAdapter(ArrayList items) {
        this.items = items;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    static View bindRow(BaseActivity activity, View row, String imageUrl, String title, String summary) {
        if (row == null) {
            row = LayoutInflater.from(activity).inflate(R.layout.feed_row, null);
            FeedRowHolder holder = new FeedRowHolder();
            holder.image = (ImageView) row.findViewById(R.id.feed_row_image);
            holder.title = (TextView) row.findViewById(R.id.feed_row_title);
            holder.summary = (TextView) row.findViewById(R.id.feed_row_summary);
            row.setTag(holder);
        }
        FeedRowHolder holder = (FeedRowHolder) row.getTag();
        // Images are requested 64 dp square, converted to pixels for this screen, e.g. 128 px at
        // density 2.
        int size = DensityUtils.dipToPx(activity, 64);
        activity.imageLoader.loadImage(activity, AppUtils.buildImageUrl(activity, imageUrl, size), holder.image, activity.defaultImage, size, size, null, 0);
        // Title and summary are HTML, so their tags format the text instead of showing as text.
        holder.title.setText(Html.fromHtml(title));
        holder.summary.setText(Html.fromHtml(summary));
        return row;
    }
}
