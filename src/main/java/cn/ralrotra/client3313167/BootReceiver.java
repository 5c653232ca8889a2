/*
 * Both branches read the same preferences file, gated by the bgnotification flag, whose default is
 * whether the AutoCheckNew resource equals "1". For a push, the current hour must also fall
 * between the saved start and end hours. A shown notification carries the push fields as extras to
 * AlarmAlert, which reads them back under the same keys. The restart branch copies the saved login
 * string into AppConfig before starting a service, and exits the app when there is no login or
 * background checks are off.
 */
package cn.ralrotra.client3313167;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.ralrotra.push.TuisongService;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.PushData;

/**
 * Handles two kinds of broadcast. A push for this app becomes a notification. Boot or push-destroy
 * events restart the background checker named by the const_notification_type resource.
 */
public class BootReceiver extends BroadcastReceiver
{
	/**
	 * Fetched lazily on the first push and reused while this receiver instance lives.
	 */
	private NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		AppUtils.log("TuisongService", "in BootReceivce");
		AppUtils.log("TuisongService", "android.cn.zhui.push"
				+ context.getString(R.string.AppID));
		AppUtils.log("TuisongService", "intent.getAction() = "
				+ intent.getAction());
		// Matches only pushes whose action ends with this app's AppID resource; any other action
		// falls through to the boot and destroy check.
		if (intent.getAction().equals(
				"android.cn.zhui.push"
						+ context.getString(R.string.AppID)))
		{
			if (notificationManager == null)
			{
				notificationManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
			}
			SharedPreferences sp = context.getSharedPreferences(
					"cn.ralrotra.client3313167_preferences", Context.MODE_PRIVATE);
			int start = Integer
					.parseInt(sp.getString("starttime", "7"));
			int end = Integer.parseInt(sp
					.getString("endtime", "20"));
			boolean vibrate = sp.getBoolean("vibrate", false);
			SimpleDateFormat formatter = new SimpleDateFormat("HH");
			int hour = Integer.parseInt(formatter.format(new Date()));
			// Both bounds are inclusive on the hour: with the defaults 7 and 20, a push at 20:59
			// is shown, while one at 21:00 or 6:59 is dropped. If start is above end, for example
			// 22 and 6, no hour passes.
			if (hour >= start && hour <= end
					&& sp.getBoolean("bgnotification", context.getString(
							R.string.AutoCheckNew).equals("1")))
			{
				Bundle data = intent.getExtras();
				if (data != null)
				{
					PushData pd = new PushData();
					pd.scId = data.getInt("SCID");
					pd.softId = data.getInt("SoftID");
					pd.newLastId = data.getLong("NewLastID");
					pd.newContent = data.getString("NewContent");
					pd.zhuiType = data.getInt("ZhuiType");
					pd.zhuiId = data.getInt("ZhuiID");
					notificationManager.createNotificationChannel(new NotificationChannel("push",
							context.getString(2131165709), NotificationManager.IMPORTANCE_DEFAULT));
					Notification.Builder notification = new Notification.Builder(context, "push")
							.setSmallIcon(R.drawable.icon).setTicker(context.getString(2131165401))
							.setWhen(System.currentTimeMillis()).setAutoCancel(true);
					// With vibrate on, every default applies (sound, vibration and lights); with
					// it off, only sound plays.
					if (vibrate)
						notification.setDefaults(Notification.DEFAULT_ALL);
					else
						notification.setDefaults(Notification.DEFAULT_SOUND);
					Intent notifyIntent = new Intent(context, AlarmAlert.class);
					Bundle bundle = new Bundle();
					bundle.putInt("SCID", pd.scId);
					bundle.putInt("SoftID", pd.softId);
					bundle.putLong("NewLastID", pd.newLastId);
					bundle.putString("NewContent", pd.newContent);
					bundle.putInt("ZhuiType", pd.zhuiType);
					bundle.putInt("ZhuiID", pd.zhuiId);
					notifyIntent.putExtras(bundle);
					// NEW_TASK is required because a receiver's context is not an activity;
					// CLEAR_TOP closes any activities above an existing AlarmAlert in its task.
					notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// The request code and target are the same for every push, so with
					// FLAG_UPDATE_CURRENT all notifications share one PendingIntent, whose extras
					// the latest push overwrites.
					PendingIntent appIntent = PendingIntent
							.getActivity(
									context,
									2131165709,
									notifyIntent,
									PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					notification.setContentTitle(context.getString(2131165709))
							.setContentText(pd.newContent).setContentIntent(appIntent);
					// The id is newLastId cast to int, so a push with an id already shown replaces
					// that notification; larger values wrap, for example 4294967297 becomes 1.
					notificationManager.notify((int) pd.newLastId,
							notification.build());
				}
			}
		}
		else if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED") || intent.getAction().equals("cn.ralrotra.push.destroy"))
		{
			AppUtils.log("CheckNewService", "program start");
			SharedPreferences sp = context.getSharedPreferences("cn.ralrotra.client3313167_preferences", Context.MODE_PRIVATE);
			SharedPreferences sp_login = context.getSharedPreferences("login", Context.MODE_PRIVATE);
			if (sp.getBoolean("bgnotification", context.getString(R.string.AutoCheckNew).equals("1")))
			{
				// An empty stored login counts as logged out.
				String loginStr = sp_login.getString("loginstr", "");
				if (!"".equals(loginStr))
				{
					// 加载完毕可以登陆
					AppUtils.log("CheckNewService", "user has login");
					AppConfig.loginString = loginStr;
					// "http" starts the alarm-driven CheckNewService and "socket" starts
					// TuisongService. Each starts only when main.isServiceRunning reports it is
					// not running, and any other value starts nothing.
					if (context.getString(R.string.const_notification_type).equals("http"))
						if (!main.isServiceRunning(context, "cn.ralrotra.client3313167.CheckNewService"))
							context.startService(new Intent(context, CheckNewService.class));
					if (context.getString(R.string.const_notification_type).equals("socket"))
						if (!main.isServiceRunning(context, "cn.ralrotra.push.TuisongService"))
							context.startService(new Intent(context, TuisongService.class));
				}
				else
				{
					AppUtils.log("CheckNewService", "user has no login");
					MyApplication.instance.exitApp();
				}
			}
			else
			{
				AppUtils.log("CheckNewService", "bgnotification is false");
				MyApplication.instance.exitApp();
			}
		}

	}
}
