/*
 * Plain holder for one category row's caption text and icon image.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class CategoryHolder {
    TextView caption;
    ImageView icon;

    CategoryHolder(CategoryListAdapter adapter) {
    }
}
