/*
 * Schedules the periodic update check. When background notification is on, onCreate sets a
 * repeating wake-up alarm that broadcasts to CheckAlarmReceiver with this app's AppID extra, and
 * onDestroy cancels it. onBind returns a CheckNewBinder built around this service.
 */
package cn.ralrotra.client3313167;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.AppUtils;
import unnamed.CheckNewBinder;

public class CheckNewService extends Service
{
	// six hours
	private static long intervalMillis = 21600000L;
	private AlarmManager alarmManager = null;
	private PendingIntent alarmIntent = null;

	private final IBinder binder = new CheckNewBinder(this);

	@Override
	public IBinder onBind(Intent intent)
	{
		AppUtils.log("CheckNewService", "service onBind");
		return binder;
	}

	@Override
	public void onCreate()
	{
		AppUtils.log("CheckNewService", "service create");
		SharedPreferences sp = this.getSharedPreferences("cn.ralrotra.client3313167_preferences",
				MODE_PRIVATE);
		if (sp.getBoolean("bgnotification",
				this.getString(R.string.AutoCheckNew).equals("1")))
		{
			Intent intent;
			AppUtils.log("CheckNewService", "startING");
			// The saved interval, a string of milliseconds, overrides the default. Because the
			// field is static, the parsed value also becomes the default for later instances in
			// the same process.
			intervalMillis = Long.parseLong(sp.getString("interval",
					String.valueOf(intervalMillis)));

			AppUtils.log("CheckNewService", "interval:" + intervalMillis);
			intent = new Intent(this, CheckAlarmReceiver.class);
			intent.putExtra("AppID", "cn.ralrotra.client3313167");
			this.alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
			this.alarmIntent = PendingIntent.getBroadcast(this, 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			// The trigger time is the current elapsed time, so the first broadcast fires at once
			// and then repeats every intervalMillis, waking the device.
			this.alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
					SystemClock.elapsedRealtime(), intervalMillis,
					this.alarmIntent);
		}
		else
		{
			AppUtils.log("CheckNewService", "service:bgnotification false");
		}
	}

	@Override
	public void onDestroy()
	{
		AppUtils.log("CheckNewService", "onDestroy");
		// Both fields stay null when background notification was off at creation, leaving nothing
		// to cancel.
		if (this.alarmManager != null && this.alarmIntent != null)
		{
			this.alarmManager.cancel(this.alarmIntent);
		}
		super.onDestroy();
	}
}
