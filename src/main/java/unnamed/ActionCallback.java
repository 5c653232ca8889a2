/*
 * A single-method hook with no arguments or result, called by a host screen on a view.
 */
package unnamed;

/**
 * A view's hook that the host screen calls, for example when the menu asks to refresh.
 */
public interface ActionCallback {
    void onAction();
}
