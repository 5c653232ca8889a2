/*
 * Builds the change-username screen. It inflates changeusername into this layout and finds the old
 * and new username fields. It then attaches a ChangeUsernameClickListener to the OK view and sets
 * the header text.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3313167.ChangeUsernameActivity;
import cn.ralrotra.client3313167.R;

public final class ChangeUsernameLayout extends RelativeLayout {

	/**
	 * Kept so the click-listener chain can reach the activity.
	 */
	final ChangeUsernameActivity activity;

	public ChangeUsernameLayout(ChangeUsernameActivity changeusernameactivity,
			Context context) {
		super(context);
		activity = changeusernameactivity;
		// Must run before the findViewById calls, which search the inflated children.
		inflate(context, R.layout.changeusername, this);
		EditText oldUsernameEdit = (EditText) findViewById(R.id.oldusername);
		EditText newUsernameEdit = (EditText) findViewById(R.id.newusername);
		((TextView) findViewById(R.id.changeusernameok))
				.setOnClickListener(new ChangeUsernameClickListener(
						this, changeusernameactivity, oldUsernameEdit,
						newUsernameEdit));
		changeusernameactivity.setHeader(getResources().getString(
				R.string.label_changeusername), null);
	}
}
