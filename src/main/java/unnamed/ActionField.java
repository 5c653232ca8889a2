/*
 * Holds one drawn form field for later reading: the entry it came from, its view and the options
 * it has now.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A drawn form field: its entry, its view and the options its drop-down shows now.
 */
public final class ActionField {
    public ActionEntry entry;
    public View view;
    public ArrayList options;

    public ActionField(ActionEntry entry, View view) {
        this.entry = entry;
        this.view = view;
        // This is a new list, so adding or removing options here leaves entry.options unchanged,
        // though the option objects are shared; entry.options must not be null.
        this.options = new ArrayList(entry.options);
    }
}
