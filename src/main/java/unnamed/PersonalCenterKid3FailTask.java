package unnamed;

import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

/**
 * Posted after the kid 3 fetch throws or answers an unsuccessful status; it only dismisses the
 * loading dialog.
 */
final class PersonalCenterKid3FailTask implements Runnable {
	private PersonalCenterKid3Task task;
	
	PersonalCenterKid3FailTask(PersonalCenterKid3Task task) {
		this.task = task;
	}
	
	@Override
	public final void run() {
		WeShopPersonalCenterView.getLoadingDialog(task.view).dismiss();
	}
}
