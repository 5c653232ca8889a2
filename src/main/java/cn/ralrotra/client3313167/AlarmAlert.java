/*
 * Shows a tapped push notification's content as a dialog. onCreate rebuilds a PushData from the
 * six extras that BootReceiver puts into the notification intent. It passes that data to the
 * confirm listener, while the exit button's listener gets only the activity. onResume and onPause
 * start and stop a statistics session chosen by the Statistics string resource: "1" uses the
 * analytics library, "2" uses AppUtils, and any other value uses none.
 */
package cn.ralrotra.client3313167;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.AppUtils;
import unnamed.AlarmCancelListener;
import unnamed.AlarmConfirmListener;
import unnamed.PushData;

public class AlarmAlert extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);

		// The keys must match those BootReceiver writes; an absent int key reads back as 0.
		Bundle data = this.getIntent().getExtras();
		PushData pd = new PushData();
		pd.scId = data.getInt("SCID");
		pd.softId = data.getInt("SoftID");
		pd.newLastId = data.getLong("NewLastID");
		pd.newContent = data.getString("NewContent");
		pd.zhuiType = data.getInt("ZhuiType");
		pd.zhuiId = data.getInt("ZhuiID");

		AppUtils.log("ZhuiDebug", "Alam:PushType:" + 0 + ":PushID0");
		new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.update_content_dialog_title)
				.setMessage(pd.newContent)
				.setPositiveButton(R.string.update_content_dialog_confirm,
						new AlarmConfirmListener(this, pd))
				.setNegativeButton(R.string.ProgramExit,
						new AlarmCancelListener(this)).show();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (this.getString(R.string.Statistics).equals("1"))
			NdAnalytics.onStartSession(this);
		else if (this.getString(R.string.Statistics).equals("2"))
			AppUtils.startStats(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (this.getString(R.string.Statistics).equals("1"))
			NdAnalytics.onStopSession(this);
		else if (this.getString(R.string.Statistics).equals("2"))
			AppUtils.stopStats(this);
	}
}
