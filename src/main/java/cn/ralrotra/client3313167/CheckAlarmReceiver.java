/*
 * Handles the repeating broadcast that CheckNewService schedules and decides whether to start an
 * UpdateCheckThread. It checks, in order, that background notification is on, that the extras name
 * this app, that a usable network exists, and that the current hour lies within the saved start
 * and end hours. Failing any check ends the call, mostly with a log line. The context is stored in
 * a field, and the thread receives both this receiver and that context.
 */
package cn.ralrotra.client3313167;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AppUtils;
import unnamed.UpdateCheckThread;

public class CheckAlarmReceiver extends BroadcastReceiver
{
	private Context context;
	public static int alarmCount = 0;
	public NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		this.context = context;
		AppUtils.log("CheckNewService", "CheckAlarmReceiver:onReceive");
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		SharedPreferences sp = context.getSharedPreferences(
				"cn.ralrotra.client3313167_preferences", Context.MODE_PRIVATE);
		if (sp.getBoolean("bgnotification", context.getString(R.string.AutoCheckNew).equals("1")))
		{
			try
			{
				// A broadcast without extras leaves bundle null; the resulting exception is caught
				// and ends the call, just as a missing or foreign AppID does.
				Bundle bundle = intent.getExtras();
				String appid = bundle.getString("AppID");
				if (appid == null)
				{
					AppUtils.log("CheckNewService",
							"CheckAlarmReceiver:Extras:AppID:null");
					return;
				}
				else if (appid != null
						&& !appid.equals("cn.ralrotra.client3313167"))
				{
					AppUtils.log("CheckNewService",
							"CheckAlarmReceiver:Extras:AppID:" + appid);
					return;
				}
			}
			catch (Exception ex)
			{
				return;
			}
			int start = Integer
					.parseInt(sp.getString("starttime", "7"));
			int end = Integer.parseInt(sp
					.getString("endtime", "20"));
			AppUtils.log("CheckNewService", "starttime:" + start
					+ ",endtime" + end);
			SimpleDateFormat formatter = new SimpleDateFormat("HH");
			int hour = Integer.parseInt(formatter.format(new Date()));
			ConnectivityManager cm = (ConnectivityManager) this.context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			boolean netWork = false;
			TelephonyManager telphoneManager = (TelephonyManager) this.context
					.getSystemService(Context.TELEPHONY_SERVICE);
			NetworkInfo ni = cm.getActiveNetworkInfo();
			// The device counts as online only when background data is allowed and the active
			// network is either connected Wi-Fi or connected mobile data with a nonzero subtype
			// and no roaming; every other case leaves netWork false.
			if (ni != null && cm.getBackgroundDataSetting())
			{
				int netType = ni.getType();
				int netSubtype = ni.getSubtype();
				if (netType == ConnectivityManager.TYPE_WIFI)
				{
					netWork = ni.isConnected();
				}
				else if (netType == ConnectivityManager.TYPE_MOBILE
						&& netSubtype > 0)
				{
					if (!telphoneManager.isNetworkRoaming())
					{
						netWork = ni.isConnected();
					}
				}
			}
			if (!netWork)
			{
				AppUtils.log("CheckNewService", "Network not connect");
			}
			else if (hour >= start && hour <= end)
			{
				// Uses the same inclusive hour window as BootReceiver, with defaults 7 to 20.
				UpdateCheckThread thread = new UpdateCheckThread(this, this.context);
				thread.start();
			}
			else
			{
				AppUtils.log("CheckNewService", "Time error");
			}
		}
	}
}
