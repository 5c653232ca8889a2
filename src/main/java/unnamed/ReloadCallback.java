/*
 * Asks a screen to load again; RetryQuitListener calls it when Retry is chosen.
 */
package unnamed;

public interface ReloadCallback {
    void onReload();
}
