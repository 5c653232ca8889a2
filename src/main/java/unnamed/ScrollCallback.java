/*
 * Receives a list's scroll state as first visible row, rows visible and rows in total.
 */
package unnamed;

public interface ScrollCallback {
    void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
