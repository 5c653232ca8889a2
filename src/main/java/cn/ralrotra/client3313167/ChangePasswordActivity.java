/*
 * Replaces BaseActivity's layout content with a ChangePasswordLayout and keeps a Handler, bound to
 * the thread that constructs the activity, which other classes fetch through the static getter.
 */
package cn.ralrotra.client3313167;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordLayout;

public class ChangePasswordActivity extends BaseActivity
{
	private Handler handler;

	public ChangePasswordActivity()
	{
		handler = new Handler();
	}

	public static Handler getHandler(ChangePasswordActivity activity)
	{
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mainLayout.removeAllViews();
		mainLayout.addView(new ChangePasswordLayout(this, this));
	}
}
