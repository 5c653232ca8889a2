/*
 * Updates the header labels on the UI thread after a reload. The follow label and the fan count
 * are read from the user info held by the view.
 */
package unnamed;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

final class PersonalCenterReloadDoneTask implements Runnable {
	private PersonalCenterReloadTask task;
	
	PersonalCenterReloadDoneTask(PersonalCenterReloadTask task) {
		this.task = task;
	}
	
	@Override
	public final void run() {
		// A followed user gets the own-label text and starts the hint animation; otherwise the
		// follow label has TA appended and no animation runs.
		if (WeShopPersonalCenterView.getUserInfo(task.listener.view).following) {
			WeShopPersonalCenterView.getFollowText(task.listener.view).setText(WeShopPersonalCenterView.getContext(task.listener.view).getResources().getString(R.string.strMyLbl));
			WeShopPersonalCenterView.getHintView(task.listener.view).startAnimation(WeShopPersonalCenterView.getHintAnimation(task.listener.view));
		} else {
			WeShopPersonalCenterView.getFollowText(task.listener.view).setText(WeShopPersonalCenterView.getContext(task.listener.view).getResources().getString(R.string.strFollowLbl) + "TA");
		}
		// The fan line is the fans label, a space and the follower count; for example, a count of
		// 12 ends the text with " 12".
		WeShopPersonalCenterView.getNameText(task.listener.view).setText(WeShopPersonalCenterView.getContext(task.listener.view).getResources().getString(R.string.strFansLbl) + " " + WeShopPersonalCenterView.getUserInfo(task.listener.view).followerCount);
	}
}
