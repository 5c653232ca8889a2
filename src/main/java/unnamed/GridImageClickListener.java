/*
 * Reuses FeedItemClickListener for grid images, passing the adapter's activity and an empty extra
 * argument.
 */
package unnamed;

/**
 * A feed image of the tag grid.
 */
final class GridImageClickListener extends FeedItemClickListener {
    GridImageClickListener(GridImageAdapter adapter, FeedItem item) {
        super(adapter.activity, item, "");
    }
}
