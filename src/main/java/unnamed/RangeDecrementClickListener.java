/*
 * Lowers the MyRange text by one, but never below 1. It then passes the value shown to the
 * decrement listener, if one is set.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client3313167.component.MyRange;

/**
 * 给减的按钮设定onclick事件
 * 
 */
public final class RangeDecrementClickListener implements OnClickListener {
	private MyRange range;

	public RangeDecrementClickListener(MyRange range1) {
		range = range1;
	}

	public final void onClick(View view) {
		try {
			int i = Integer.parseInt(MyRange.getEditText(range).getText()
					.toString());
			// At 1 or lower the text stays as it is, but the listener is still called with that
			// value.
			if (i > 1) {
				MyRange.getEditText(range).setText(
						(new StringBuilder()).append(i - 1).toString());
				MyRange.getEditText(range).setSelection(
						MyRange.getEditText(range).getText().length());
			}
			if (MyRange.getDecrementListener(range) != null) {
				MyRange.getDecrementListener(range).onChanged(Integer.parseInt(MyRange
						.getEditText(range).getText()
						.toString()));
			}
		} catch (NumberFormatException e) {
			// Empty or non-numeric text is reset to 1, and no listener is called.
			MyRange.getEditText(range).setText("1");
			MyRange.getEditText(range).setSelection(
					MyRange.getEditText(range).getText().length());
		}
	}
}
