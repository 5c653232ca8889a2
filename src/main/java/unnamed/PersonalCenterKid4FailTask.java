package unnamed;

import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

/**
 * Posted after the kid 4 fetch throws or answers an unsuccessful status; it only dismisses the
 * loading dialog.
 */
final class PersonalCenterKid4FailTask implements Runnable {
	private PersonalCenterKid4Task task;
	
	PersonalCenterKid4FailTask(PersonalCenterKid4Task task) {
		this.task = task;
	}
	
	@Override
	public final void run() {
		WeShopPersonalCenterView.getLoadingDialog(task.view).dismiss();
	}
}
