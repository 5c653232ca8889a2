/*
 * Click listener that closes the argue activity it was built with; it sets no result itself.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.WeShopArgueActivity;

public final class CloseArgueClickListener implements android.view.View.OnClickListener {

	public CloseArgueClickListener(WeShopArgueActivity act) {
		activity = act;
	}

	public void onClick(View v) {
		activity.finish();
	}

	private WeShopArgueActivity activity;

}
