package unnamed;

import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

/**
 * Posted after the list fetch throws or answers an unsuccessful status; it only dismisses the
 * loading dialog.
 */
final class PersonalCenterListFailTask implements Runnable {
	private PersonalCenterListTask task;
	
	PersonalCenterListFailTask(PersonalCenterListTask task) {
		this.task = task;
	}
	
	@Override
	public final void run() {
		WeShopPersonalCenterView.getLoadingDialog(task.view).dismiss();
	}
}
