/*
 * Passes a grid cell's item and the adapter's activity to FeedItemClickListener, with an empty
 * string.
 */
package unnamed;

/**
 * A cell of the image and text grid.
 */
final class ThumbClickListener extends FeedItemClickListener {
    ThumbClickListener(ItemGridAdapter adapter, FeedItem item) {
        super(adapter.activity, item, "");
    }
}
