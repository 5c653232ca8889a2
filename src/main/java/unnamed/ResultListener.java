package unnamed;

/**
 * A view's hook that the host screen calls with the code of a pressed key.
 */
public interface ResultListener {
    void onEvent(int keyCode);
}
