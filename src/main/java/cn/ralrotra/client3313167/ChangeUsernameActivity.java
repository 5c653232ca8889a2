/*
 * Puts a ChangeUsernameLayout in place of BaseActivity's layout content and holds a Handler, bound
 * to the constructing thread, that other classes reach through the static getter.
 */
package cn.ralrotra.client3313167;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameLayout;

public class ChangeUsernameActivity extends BaseActivity
{
	private Handler handler;

	public ChangeUsernameActivity()
	{
		this.handler = new Handler();
	}

	public static Handler getHandler(ChangeUsernameActivity activity)
	{
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.mainLayout.removeAllViews();
		this.mainLayout.addView(new ChangeUsernameLayout(this, this));
	}
}
