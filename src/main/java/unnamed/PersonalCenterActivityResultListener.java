/*
 * Reloads the personal center header after any result for request 60234, but only while the view's
 * reload flag is set.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

public final class PersonalCenterActivityResultListener implements ActivityResultCallback {
	final WeShopPersonalCenterView view;
	
	public PersonalCenterActivityResultListener(WeShopPersonalCenterView view) {
		this.view = view;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && WeShopPersonalCenterView.isReloadPending(view)) {
			// The flag is cleared before the thread starts, so a later result starts no reload
			// until the flag is set again.
			WeShopPersonalCenterView.setReloadPending(view, false);
			new Thread(new PersonalCenterReloadTask(this)).start();
		}
	}
}
