/*
 * Implementers write their entered values into the given bundle when it is called.
 */
package unnamed;

import android.os.Bundle;

/**
 * A view's hook that saves what the user entered when the host screen saves its state.
 */
public interface ActionStateSaver {
    void onSaveInstanceState(Bundle bundle);
}
