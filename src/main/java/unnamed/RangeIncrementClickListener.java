/*
 * Raises the MyRange text by one while it is below both 99999 and the range's max. It then moves
 * the cursor to the end and passes the value shown to the increment listener, if one is set.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client3313167.component.MyRange;

/**
 * 给加的按钮设定onclick事件
 * 
 */
public final class RangeIncrementClickListener implements OnClickListener {
	private MyRange range;

	public RangeIncrementClickListener(MyRange range1) {
		range = range1;
	}

	public final void onClick(View view) {
		try {
			// For example, with max 10 a text of 9 becomes 10. A further click leaves 10 in place
			// but still notifies the listener with 10.
			if (Integer.parseInt(MyRange.getEditText(range).getText()
					.toString()) < 99999
					&& Integer.parseInt(MyRange.getEditText(range)
							.getText().toString()) < MyRange
							.getMax(range)) {
				MyRange.getEditText(range)
						.setText(
								(new StringBuilder())
										.append(
												Integer
														.parseInt(MyRange
																.getEditText(
																		range)
																.getText()
																.toString()) + 1)
										.toString());
			}
			MyRange.getEditText(range).setSelection(
					MyRange.getEditText(range).getText().length());
			if (MyRange.getIncrementListener(range) != null) {
				MyRange.getIncrementListener(range).onChanged(Integer.parseInt(MyRange
						.getEditText(range).getText()
						.toString()));
			}
		} catch (NumberFormatException e) {
			// Empty or non-numeric text is reset to 1 without notifying the listener.
			MyRange.getEditText(range).setText("1");
			MyRange.getEditText(range).setSelection(
					MyRange.getEditText(range).getText().length());
		}
	}
}
