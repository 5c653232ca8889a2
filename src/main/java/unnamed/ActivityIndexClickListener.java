/*
 * Click listener that, on every click, tells the owning BaseActivity to select the item index it
 * was built with, passing true each time.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.BaseActivity;

public final class ActivityIndexClickListener implements View.OnClickListener {

	private BaseActivity activity;

	private int position;

	public ActivityIndexClickListener(BaseActivity baseactivity, int i) {
		activity = baseactivity;
		position = i;
	}

	public final void onClick(View view) {
		activity.selectItem(position, true);
	}
}
