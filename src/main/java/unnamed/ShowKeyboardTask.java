/*
 * Timer task that toggles the soft keyboard through the home view's activity's input method
 * service: it shows the keyboard if hidden and hides it if shown, with HIDE_NOT_ALWAYS applying to
 * the hide.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3313167.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class ShowKeyboardTask extends TimerTask
{
	private WeShopShopHomeView homeView;
	
	public ShowKeyboardTask(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}
	
	@Override
	public final void run() {
		((InputMethodManager)WeShopShopHomeView.getActivity(homeView).getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
