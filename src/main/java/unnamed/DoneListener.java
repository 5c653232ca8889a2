package unnamed;

/**
 * A view's hook that the host screen calls when it finishes.
 */
public interface DoneListener {
    void onDone();
}
