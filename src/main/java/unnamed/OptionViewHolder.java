/*
 * Holds the label and icon views of one option row; the adapter passed in is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class OptionViewHolder {
    TextView label;
    ImageView icon;

    OptionViewHolder(OptionListAdapter adapter) {
    }
}
