/*
 * A plain holder whose only state is the label set once at construction.
 */
package unnamed;

/**
 * The last row of a reply list while more pages remain; a tap on it loads the next page.
 */
public final class LoadMoreItem {
    public String label;

    public LoadMoreItem(String label) {
        this.label = label;
    }
}
