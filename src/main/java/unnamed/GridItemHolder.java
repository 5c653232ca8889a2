/*
 * View holder that caches the views of one item-grid cell, plus an int flag colour stored with
 * them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class GridItemHolder {
    ImageView thumb;
    TextView subject;
    TextView flagText;
    TextView mainPrice;
    TextView secondPrice;
    RelativeLayout infoLayout;
    int flagColor;

    GridItemHolder(ItemGridAdapter adapter, byte unused) {
    }
}
