/*
 * Its single method takes no arguments, so implementations must keep any state they need
 * themselves.
 */
package unnamed;

/**
 * A view's hook that the host screen calls when it is destroyed.
 */
public interface LifecycleCallback {
    void onDestroy();
}
