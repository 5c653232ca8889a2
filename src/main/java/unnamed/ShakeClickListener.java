/*
 * On click, navigates from the shake view's activity to the first action of the shake view's
 * current shake item.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.CShakeView;

final class ShakeClickListener implements View.OnClickListener {
	private ShakeTask shakeTask;

	ShakeClickListener(ShakeTask shakeTask) {
		this.shakeTask = shakeTask;
	}

	@Override
	public final void onClick(View view) {
		ActionNavigator.navigate(CShakeView.getActivity(shakeTask.shakeView),
				(ActionItem) CShakeView.getShakeItem(shakeTask.shakeView).actions.get(0), null);
	}
}
