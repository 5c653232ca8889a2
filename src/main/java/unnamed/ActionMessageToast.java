/*
 * Runnable that ActionItemSelectedListener posts when the catalog response reports failure. It
 * shows the server's message in a long toast on the ActionView's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3313167.view.ActionView;

final class ActionMessageToast implements Runnable {
	private ActionItemSelectedListener outer;
	private String message;
	
	ActionMessageToast(ActionItemSelectedListener outer, String message) {
		this.outer = outer;
		this.message = message;
	}
	
	@Override
	public final void run() {
		Toast.makeText(ActionView.getActivity(outer.view), message, Toast.LENGTH_LONG).show();//错误信息显示
	}
	
}
