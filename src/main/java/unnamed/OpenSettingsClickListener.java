/*
 * Click handler made by the option list adapter; it starts the local settings screen, using the
 * adapter's activity as the context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3313167.LocalSettingsActivity;

final class OpenSettingsClickListener implements View.OnClickListener {
	private OptionListAdapter owner;

	OpenSettingsClickListener(OptionListAdapter adapter) {
		this.owner = adapter;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(this.owner.activity,
				LocalSettingsActivity.class);
		this.owner.activity.startActivity(intent);
	}
}
