/*
 * Keeps the character counter in step with the text after each edit; the other two watcher
 * callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3313167.view.WeShopEvaluationView;

public final class WeShopEvaluationTextWatcher implements TextWatcher {
	private WeShopEvaluationView view;
	
	public WeShopEvaluationTextWatcher(WeShopEvaluationView view) {
		this.view = view;
	}
	
	// Shows how many of the 140 characters are left.
	@Override
	public final void afterTextChanged(Editable editable) {
		// 25 characters give 115, and text longer than 140 gives a negative number. The "#" in the
		// resource string is replaced by that number.
		int remaining = 140 - editable.length();
		WeShopEvaluationView.getCountText(this.view).setText(WeShopEvaluationView.getActivity(this.view).getString(2131165614).replace("#", String.valueOf(remaining)));
	}
	
	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}
	
	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
