/*
 * Holds one grid cell's image, title and summary views for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageTextHolder {
    ImageView image;
    TextView title;
    TextView summary;

    ImageTextHolder(ItemGridAdapter adapter, byte unused) {
    }
}
