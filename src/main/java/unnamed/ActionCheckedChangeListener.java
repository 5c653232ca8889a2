package unnamed;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import cn.ralrotra.client3313167.view.ActionView;

public final class ActionCheckedChangeListener implements
		OnCheckedChangeListener {
	private ActionView view;
	private ActionEntry entry;

	public ActionCheckedChangeListener(ActionView aview,
			ActionEntry actionentry) {
		view = aview;
		entry = actionentry;
	}

	/**
	 * Each entry's checked values are kept as a comma-terminated string, such as "a,b,", in the
	 * StringPair whose first is the entry name. A value is matched whole, so "a" is not found in
	 * "ab,".
	 */
	public final void onCheckedChanged(CompoundButton compoundbutton,
			boolean isChecked) {
		ActionOption actionoption = (ActionOption) compoundbutton.getTag();
		if (isChecked) {
			// A new pair is created when this entry has none yet. Otherwise the value is appended
			// to the existing pair for this entry.
			if (ActionView.hasCheckedValues(view, entry.name)) {
				for (int i = 0; i < ActionView.getCheckedValues(
						view).size(); i++) {
					if (((StringPair) ActionView.getCheckedValues(
							view).get(i))
							.first.equals(entry.name)
							&& ("," + ((StringPair) ActionView.getCheckedValues(
									view).get(
									i)).second)
									.indexOf("," + actionoption.value + ",") < 0) {
						StringPair stringpair = (StringPair) ActionView
								.getCheckedValues(view).get(i);
						stringpair.second = stringpair.second
								+ actionoption.value + ",";
					}
				}
			} else {
				ActionView.getCheckedValues(view)
						.add(
								new StringPair(
										view,
										entry.name,
										(new StringBuilder())
												.append(
														actionoption.value)
												.append(
														",")
												.toString()));
			}
		} else {
			for (int j = 0; j < ActionView.getCheckedValues(
					view).size(); j++) {
				if (((StringPair) ActionView.getCheckedValues(view)
						.get(j)).first
						.equals(entry.name)
						&& ("," + ((StringPair) ActionView
								.getCheckedValues(view).get(j)).second)
								.indexOf("," + actionoption.value + ",") >= 0) {
					StringPair stringpair1 = (StringPair) ActionView
							.getCheckedValues(view).get(j);
					// Unchecking removes "value," from the string. For example, unchecking a turns
					// "a,b," into "b,", and "ab," is kept whole.
					stringpair1.second = ("," + stringpair1.second)
							.replace(
									(new StringBuilder()).append(",")
											.append(
													actionoption.value)
											.append(",")
											.toString(),
									",").substring(1);
				}
			}
		}
	}
}
