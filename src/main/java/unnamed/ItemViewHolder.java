/*
 * Holds one row's icon, label and count views for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
    ImageView icon;
    TextView label;
    TextView count;

    ItemViewHolder(ItemAdapter adapter) {
    }
}
