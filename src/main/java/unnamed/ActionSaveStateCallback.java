/*
 * Saves form field values into a Bundle, keyed by each field's entry name. EditText fields store
 * their text, and Spinner fields store their selected position.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.ralrotra.client3313167.view.ActionView;

import java.util.Iterator;

public final class ActionSaveStateCallback implements ActionStateSaver {
	private ActionView view;

	public ActionSaveStateCallback(ActionView actionview1) {
		view = actionview1;
	}

	@Override
	public final void onSaveInstanceState(Bundle bundle) {
		Iterator iterator = ActionView.getFields(view)
				.iterator();
		// The loop returns once the iterator runs out. Fields of any other view type are not
		// saved, and fields that share an entry name overwrite each other, so the later one wins.
		do {
			if (!iterator.hasNext()) {
				return;
			}
			ActionField actionfield = (ActionField) iterator.next();
			if (actionfield.view instanceof EditText) {
				bundle.putString(actionfield.entry.name,
						((EditText) actionfield.view)
								.getText().toString());
			} else if (actionfield.view instanceof Spinner) {
				bundle.putInt(actionfield.entry.name,
						((Spinner) actionfield.view)
								.getSelectedItemPosition());
			}
		} while (true);
	}
}
