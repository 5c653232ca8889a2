/*
 * A single-method callback; implementers put their closing work in onDone.
 */
package unnamed;

/**
 * A view's hook that the host screen calls as it closes.
 */
public interface DoneListener {
    void onDone();
}
