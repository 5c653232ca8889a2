/*
 * Robolectric tests of the account screens against a local test server from Host. setUp starts
 * that server before each test. Each test drives activities by clicking list rows, dialog buttons
 * and views, and waits on background work with Host.waitFor. It then checks started intents,
 * toasts, result codes, saved preferences, and the server's users and sessions maps.
 */
package cn.ralrotra.client3313167;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        Host.server();
        app = RuntimeEnvironment.getApplication();
    }

    /** An account the server knows, logged in on this device. */
    private String login(String user, String password) {
        Host.server.users.put(user, password);
        AppConfig.loginString = Host.server.openSession(user);
        app.getSharedPreferences("login", 0).edit().putString("loginstr", AppConfig.loginString).putString("username", user).commit();
        return user;
    }

    private OptionListActivity options() {
        // setup() runs the activity through create, start and resume, so listView is populated
        // when it returns.
        return Robolectric.buildActivity(OptionListActivity.class, new Intent(app, OptionListActivity.class).putExtra("isExtends", true)).setup().get();
    }

    private View row(OptionListActivity options, int position) {
        ListView list = options.listView;
        // Asks the adapter for a fresh row with no convertView, so the click goes to the listener
        // bound on that new view.
        return list.getAdapter().getView(position, null, list);
    }

    private void click(int button) {
        // Clicks a button of the most recent AlertDialog, then runs the main looper until it is
        // idle so work posted by the click finishes first.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        // getNextStartedActivity consumes each intent, so successive calls return started
        // activities in order.
        return shadowOf(app).getNextStartedActivity();
    }

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void optionRowsDoTheirJobs() throws Exception {
        OptionListActivity options = options();
        // Seven rows by default; the HideAccount extra at the end of the test leaves six.
        assertEquals(7, options.listView.getAdapter().getCount());
        row(options, 0).performClick();
        assertEquals(LocalSettingsActivity.class.getName(), next().getComponent().getClassName());
        row(options, 1).performClick();
        // Row 1 opens a dialog first; its positive button leads to ManageAccountActivity.
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(ManageAccountActivity.class.getName(), next().getComponent().getClassName());
        row(options, 2).performClick();
        // Row 2 starts an intent whose EXTRA_INTENT wraps an ACTION_SENDTO intent.
        assertEquals(Intent.ACTION_SENDTO, ((Intent) next().getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        row(options, 4).performClick();
        assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("1.0"));
        row(options, 5).performClick();
        Intent share = next();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // ShareActivity is built from the captured intent, and its own chooser's inner intent must
        // carry text starting with "Shop " and the test server's local address.
        Robolectric.buildActivity(ShareActivity.class, share).setup();
        Intent chooser = next();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("Shop http://127.0.0.1:8313"));
        row(options, 6).performClick();
        // Row 6 finishes the options screen.
        assertTrue(options.isFinishing());
        Intent hidden = new Intent(app, OptionListActivity.class).putExtra("HideAccount", true);
        assertEquals(6, Robolectric.buildActivity(OptionListActivity.class, hidden).setup().get().listView.getAdapter().getCount());
    }

    @Test
    public void logoutEndsTheSessionAndFailsOnceItIsGone() throws Exception {
        login("logout-user", "pw");
        String session = AppConfig.loginString;
        OptionListActivity options = options();
        row(options, 1).performClick();
        click(AlertDialog.BUTTON_NEUTRAL);
        // The logout request runs in the background, so the test waits for finishing instead of
        // asserting right after the click.
        Host.waitFor(options::isFinishing);
        assertEquals(app.getString(2131165298), ShadowToast.getTextOfLatestToast());
        // 10099 is the result UserInfoResultListener answers by closing the user info page.
        assertEquals(10099, shadowOf(options).getResultCode());
        assertNull(Host.server.sessions.get(session));
        options = options();
        row(options, 1).performClick();
        click(AlertDialog.BUTTON_NEUTRAL);
        OptionListActivity failed = options;
        Host.waitFor(() -> app.getString(2131165299).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!failed.isFinishing() && !OptionListActivity.getLoadingDialog(failed).isShowing());
    }

    @Test
    public void updateCheckOffersADownloadOrSaysThereIsNone() throws Exception {
        OptionListActivity options = options();
        row(options, 3).performClick();
        Host.waitFor(() -> "You have the newest version.".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> update = (Map<String, Object>) Host.server.home.get("Update");
        update.put("Version", "2.0");
        try {
            row(options, 3).performClick();
            // The check shows a ProgressDialog first; waiting until the latest dialog is something
            // else catches the result dialog.
            Host.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
            assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("2.0"));
            click(AlertDialog.BUTTON_POSITIVE);
            // The positive button starts an intent whose data is the server's DownloadUrl.
            assertEquals(update.get("DownloadUrl"), next().getDataString());
        } finally {
            // Restores the server's Version even when an assertion above fails.
            update.put("Version", "1.0");
        }
        // With the server stopped and Host.server cleared, the check must show the
        // connection-failure message; startsWith allows extra text after it.
        Host.server.stop();
        Host.server = null;
        row(options, 3).performClick();
        Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(app.getString(R.string.api_connect_failed)));
    }

    @Test
    public void localSettingsPersistAndRestartTheChecker() throws Exception {
        LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
        ListPreference interval = (ListPreference) settings.findPreference("interval");
        // 3600000 ms is one hour, which the summary shows as "Every hour".
        interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "3600000");
        assertEquals("Every hour", interval.getSummary());
        // Calling the listener directly skips the preference's own saving, so this value proves
        // the listener wrote it.
        assertEquals("3600000", app.getSharedPreferences("cn.ralrotra.client3313167_preferences", 0).getString("interval", ""));
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Preference notify = settings.findPreference("bgnotification");
        // Turning bgnotification off must stop CheckNewService and set the summary to "Off".
        notify.getOnPreferenceChangeListener().onPreferenceChange(notify, false);
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals("Off", notify.getSummary());
        ListPreference start = (ListPreference) settings.findPreference("starttime");
        start.getOnPreferenceChangeListener().onPreferenceChange(start, "8");
        // A starttime of "8" is shown as "8:00".
        assertEquals("8:00", start.getSummary());
        assertEquals("8", app.getSharedPreferences("cn.ralrotra.client3313167_preferences", 0).getString("starttime", ""));
    }

    @Test
    public void loginRegisterAndPasswordChange() throws Exception {
        Host.server().users.put("ann", "secret");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.myusername, "ann");
        type(login, R.id.mypassword, "wrong");
        login.findViewById(R.id.loginok).performClick();
        Host.waitFor(() -> "Wrong user name or password.".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.mypassword, "secret");
        login.findViewById(R.id.loginok).performClick();
        Host.waitFor(login::isFinishing);
        // The session string saved in AppConfig must map to ann on the server.
        assertEquals("ann", Host.server.sessions.get(AppConfig.loginString));

        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(change, R.id.oldpassword, "bad");
        type(change, R.id.newpassword, "newer");
        change.findViewById(R.id.changepasswordok).performClick();
        Host.waitFor(() -> "The old password is wrong.".equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.oldpassword, "secret");
        change.findViewById(R.id.changepasswordok).performClick();
        Host.waitFor(change::isFinishing);
        // A new LoginActivity checks that the old password is refused after the change.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.myusername, "ann");
        type(login, R.id.mypassword, "secret");
        login.findViewById(R.id.loginok).performClick();
        Host.waitFor(() -> "Wrong user name or password.".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.mypassword, "newer");
        login.findViewById(R.id.loginok).performClick();
        Host.waitFor(login::isFinishing);

        RegActivity register = Robolectric.buildActivity(RegActivity.class).setup().get();
        type(register, R.id.myusername, "reg-user");
        type(register, R.id.mypassword, "pw");
        // RegActivity uses the same field and button ids as the login screen.
        register.findViewById(R.id.loginok).performClick();
        Host.waitFor(register::isFinishing);
        assertEquals("pw", Host.server.users.get("reg-user"));
        assertEquals("reg-user", Host.server.sessions.get(AppConfig.loginString));
    }

    @Test
    public void changeUsernameThenUserInfoLogsOut() throws Exception {
        login("carl", "pw");
        ChangeUsernameActivity rename = Robolectric.buildActivity(ChangeUsernameActivity.class).setup().get();
        type(rename, R.id.oldusername, "carl");
        type(rename, R.id.newusername, "carla");
        rename.findViewById(R.id.changeusernameok).performClick();
        Host.waitFor(rename::isFinishing);
        assertEquals("pw", Host.server.users.get("carla"));
        assertEquals("carla", app.getSharedPreferences("login", 0).getString("username", ""));

        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.userinfo_logout).performClick();
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(info.isFinishing());
        assertEquals(1, shadowOf(info).getResultCode());
        // The default "x" shows the key was written as empty rather than removed.
        assertEquals("", app.getSharedPreferences("login", 0).getString("loginstr", "x"));

        info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.userinfo_logout).performClick();
        click(AlertDialog.BUTTON_POSITIVE);
        // With loginstr empty, confirming logout again starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }
}
