/*
 * One method, given the key code of each event passed on.
 */
package unnamed;

/**
 * A view's hook for the host screen's key events; 4 is the Back key.
 */
public interface ResultListener {
    void onEvent(int keyCode);
}
