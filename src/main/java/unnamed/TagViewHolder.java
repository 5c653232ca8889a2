/*
 * Keeps a tag row's text and icon views; the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class TagViewHolder {
    TextView text;
    ImageView icon;

    TagViewHolder(TagListAdapter adapter) {
    }
}
