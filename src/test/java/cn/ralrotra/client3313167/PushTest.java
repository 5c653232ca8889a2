/*
 * Checks the push path. A push broadcast becomes a notification only inside the set hours and with
 * background notifications on; tapping it opens AlarmAlert; a boot broadcast starts
 * CheckNewService when a login is stored; and the service's alarm asks the server only under
 * allowed network conditions. Settings go into the app's default SharedPreferences file through
 * prefs(). Each broadcast or alarm is followed by idling the main looper, so receivers run before
 * the asserts. Counts wait for UpdateCheckThread instances to end first, since the checks run on
 * their own threads.
 */
package cn.ralrotra.client3313167;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.UpdateCheckThread;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Writes the notification window and the background switch. endtime is always 23, so a start
     * of 0 lies inside the window and 24 outside it. The editor is returned so callers can add
     * keys before commit.
     */
    private SharedPreferences.Editor prefs(String start, boolean on) {
        return app.getSharedPreferences("cn.ralrotra.client3313167_preferences", 0).edit()
                .putString("starttime", start).putString("endtime", "23").putBoolean("bgnotification", on);
    }

    private void push(long id, String content) {
        // A push for SoftID 4 and ZhuiID 7. The notification is posted under NewLastID, which is
        // why the tests read it back by that id.
        app.sendBroadcast(new Intent("android.cn.zhui.push3313167").putExtra("SCID", 3).putExtra("SoftID", 4)
                .putExtra("ZhuiType", 0).putExtra("ZhuiID", 7).putExtra("NewLastID", id).putExtra("NewContent", content));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void fire(ShadowAlarmManager alarms) {
        // Fires the next scheduled alarm, then idles the main looper so its work is delivered.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Counts the notifications once every started check has ended and its push is delivered. */
    private int posted() throws InterruptedException {
        // A check still running could post after the count is taken.
        Host.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof UpdateCheckThread));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(notifications).getAllNotifications().size();
    }

    @Test
    public void pushPostsANotificationInsideTheHours() {
        // With vibrate on the defaults are DEFAULT_ALL; with it off they are DEFAULT_SOUND.
        prefs("0", true).putBoolean("vibrate", true).commit();
        push(5, "Sale today");
        Notification notification = shadowOf(notifications).getNotification(5);
        assertEquals("Sale today", shadowOf(notification).getContentText());
        assertEquals(Notification.DEFAULT_ALL, notification.defaults);

        prefs("0", true).putBoolean("vibrate", false).commit();
        push(6, "Later");
        assertEquals(Notification.DEFAULT_SOUND, shadowOf(notifications).getNotification(6).defaults);
    }

    @Test
    public void noPushOutsideTheHoursOrWhenOff() {
        // A start of 24 lies outside the hours, and the switch off blocks pushes, so neither push
        // posts anything.
        prefs("24", true).commit();
        push(5, "Too late");
        prefs("0", false).commit();
        push(6, "Off");
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void notificationOpensTheAlarmDialog() {
        prefs("0", true).commit();
        push(5, "Sale today");
        // The tap intent is built into AlarmAlert. Positive opens the push's ActionItem (actionId
        // 4 from SoftID, sourceId "7" from ZhuiID) and finishes; negative finishes without
        // starting anything.
        Intent tapped = shadowOf(shadowOf(notifications).getNotification(5).contentIntent).getSavedIntent();
        AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, tapped).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sale today", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActionItem item = (ActionItem) shadowOf(alert).getNextStartedActivity().getSerializableExtra("ActionItem");
        assertEquals(4, item.actionId);
        assertEquals("7", item.sourceId);
        assertTrue(alert.isFinishing());

        AlarmAlert other = Robolectric.buildActivity(AlarmAlert.class, tapped).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(other).getNextStartedActivity());
        assertTrue(other.isFinishing());
    }

    @Test
    public void bootStartsTheCheckerOnlyWithALogin() {
        prefs("0", true).commit();
        BaseActivity open = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // With a stored login, the boot broadcast starts CheckNewService and loads the login into
        // AppConfig, and the open activity survives.
        app.getSharedPreferences("login", 0).edit().putString("loginstr", "L1").commit();
        app.sendBroadcast(new Intent("android.intent.action.BOOT_COMPLETED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("L1", AppConfig.loginString);
        assertTrue(!open.isFinishing());

        // Once the login is cleared, the destroy broadcast starts no service but finishes the open
        // activity.
        app.getSharedPreferences("login", 0).edit().clear().commit();
        app.sendBroadcast(new Intent("cn.ralrotra.push.destroy"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(open.isFinishing());
    }

    @Test
    public void alarmAsksTheServerForNewContent() throws Exception {
        Host.server();
        // The first alarm falls outside the hours, the second runs on roaming mobile data, and the
        // third has no network. None of them may post a notification or move PushLastID off 0.
        prefs("24", true).commit();
        Robolectric.buildService(CheckNewService.class).create();
        ShadowAlarmManager alarms = shadowOf((android.app.AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(network).setBackgroundDataSetting(true);
        shadowOf(network).setActiveNetworkInfo(wifi);
        fire(alarms);
        prefs("0", true).commit();
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 3, true, NetworkInfo.State.CONNECTED));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setIsNetworkRoaming(true);
        fire(alarms);
        shadowOf(network).setActiveNetworkInfo(null);
        fire(alarms);
        assertEquals(0, posted());
        assertEquals(0, app.getSharedPreferences("cn.ralrotra.client3313167_preferences", 0).getLong("PushLastID", 0));

        // On wifi each alarm brings one new push, ids 1 then 2. The third alarm finds nothing new,
        // so the count stays 2.
        shadowOf(network).setActiveNetworkInfo(wifi);
        fire(alarms);
        Host.waitFor(() -> shadowOf(notifications).getNotification(1) != null);
        fire(alarms);
        Host.waitFor(() -> shadowOf(notifications).getNotification(2) != null);
        assertEquals("The summer sale has started.", shadowOf(shadowOf(notifications).getNotification(2)).getContentText());
        fire(alarms);
        assertEquals(2, posted());
    }
}
