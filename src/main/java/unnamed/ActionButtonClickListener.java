/*
 * Click listener for one button built by ActionLayoutBuilder. On click it submits that button's
 * action item and the action list's entries through ActionView.submitAction, using the clicked
 * view's context.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client3313167.view.ActionView;

import java.util.ArrayList;

final class ActionButtonClickListener implements OnClickListener {
	private ActionLayoutBuilder outer;
	private ActionItem item;
	private ArrayList list;
	
	ActionButtonClickListener(ActionLayoutBuilder outer, ActionItem item, ArrayList list) {
		this.outer = outer;
		this.item = item;
		this.list = list;
	}
	
	@Override
	public final void onClick(View view1) {
		ActionView.submitAction(outer.view,
				view1.getContext(), item,
				list);
	}
}
