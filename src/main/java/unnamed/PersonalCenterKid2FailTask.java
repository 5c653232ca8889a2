package unnamed;

import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

/**
 * Posted after the kid 2 fetch throws or answers an unsuccessful status; it only dismisses the
 * loading dialog.
 */
final class PersonalCenterKid2FailTask implements Runnable {
	private PersonalCenterKid2Task task;
	
	PersonalCenterKid2FailTask(PersonalCenterKid2Task task) {
		this.task = task;
	}
	
	@Override
	public final void run() {
		WeShopPersonalCenterView.getLoadingDialog(task.view).dismiss();
	}
}
