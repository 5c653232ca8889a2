/*
 * Keeps a thumbnail's image and title views; the constructor stores neither argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ThumbnailViewHolder {
    ImageView image;
    TextView title;

    ThumbnailViewHolder(ThumbnailAdapter adapter, byte unused) {
    }
}
