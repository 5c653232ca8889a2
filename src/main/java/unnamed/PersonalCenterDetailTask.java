/*
 * Fetches the image for the shown user's id and, on success, posts a done task carrying the result
 * to the view's handler.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

public final class PersonalCenterDetailTask implements Runnable {
	
	final WeShopPersonalCenterView view;
	
	public PersonalCenterDetailTask(WeShopPersonalCenterView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		try {
			ImageResult result = AppUtils.getImage(WeShopPersonalCenterView.getContext(view), WeShopPersonalCenterView.getUserInfo(view).user.id);
			if (result.status.success) {
				WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterDetailDoneTask(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
