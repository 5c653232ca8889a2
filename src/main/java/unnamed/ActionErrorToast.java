/*
 * Runnable that ActionItemSelectedListener posts to the view's handler when a catalog request
 * throws. It shows the exception's message in a long toast on the ActionView's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3313167.view.ActionView;

final class ActionErrorToast implements Runnable {
	private ActionItemSelectedListener outer;
	private Exception e;
	
	ActionErrorToast(ActionItemSelectedListener outer, Exception e) {
		this.outer = outer;
		this.e = e;
	}
	
	@Override
	public final void run() {
		Toast.makeText(ActionView.getActivity(outer.view), e.getMessage(), Toast.LENGTH_LONG).show();
	}
	
}
