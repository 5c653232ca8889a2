/*
 * A plain holder for a row's image and two text views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class FeedRowHolder {
    ImageView image;
    TextView title;
    TextView summary;
}
