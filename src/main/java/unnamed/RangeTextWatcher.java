/*
 * Keeps a MyRange text field to at most five characters and no more than the range's max, and
 * keeps the cursor at the end. After each change it passes the parsed value to the change
 * listener, if one is set.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3313167.component.MyRange;

public final class RangeTextWatcher implements TextWatcher {
	private MyRange range;
	
	public RangeTextWatcher(MyRange range) {
		this.range = range;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start,
			int before, int count) {
		// 超过五位字符时截断
		if (s.length() > 5) {
			CharSequence c = s.subSequence(0, 5);
			// Setting the text here fires this watcher again with the shortened text, which
			// does the rest.
			MyRange.getEditText(range).setText(c);
			return;
		}
		// Text above max is replaced by max; with max 50, typing 73 gives 50, and that setText
		// runs this watcher again with the new text.
		if (s.length() != 0
				&& Integer.parseInt(s.toString()) > MyRange.getMax(range)) {
			MyRange.getEditText(range)
					.setText(
							(new StringBuilder()).append(
									MyRange.getMax(range)).toString());
		}
		// 将光标移到文本最后
		MyRange.getEditText(range).setSelection(
				MyRange.getEditText(range).getText().length());
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Empty or non-numeric text is ignored, so the change listener is not called for it.
		try {
			if (MyRange.getChangeListener(range) != null) {
				MyRange.getChangeListener(range).onChanged(
						Integer.parseInt(MyRange.getEditText(range)
								.getText().toString()));
			}
			
		} catch (NumberFormatException nfe) {
			
		}
	}
}
