/*
 * Plain holder whose two fields ViewerMenuAdapter fills after construction; the adapter argument
 * is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The icon and label of a menu cell.
 */
final class ViewHolder {
    ImageView icon;
    TextView label;

    ViewHolder(ViewerMenuAdapter adapter) {
    }
}
