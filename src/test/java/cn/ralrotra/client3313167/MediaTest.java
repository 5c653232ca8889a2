package cn.ralrotra.client3313167;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import cn.ralrotra.client3313167.view.WeiboDetailPageView;
import server.MediaApi;
import unnamed.ActionItem;
import unnamed.ActionNavigator;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    private BaseActivity launcher;

    @Before
    public void start() throws Exception {
        Host.server();
        AppConfig.loginString = Host.server.openSession("tester");
        launcher = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    private ActionItem item(String json) throws Exception {
        return new ActionItem(new JSONObject(json));
    }

    /** Opens the item as the app does and builds the screen it starts. */
    private BaseActivity open(ActionItem item) {
        ActionNavigator.navigate(launcher, item, null);
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    /** The newest dialog other than a progress dialog, once one shows. */
    private static AlertDialog dialog(AlertDialog older) throws InterruptedException {
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != older && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String html(WebView web) {
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void weiboDetailPagesCommentsAndForwardsApart() throws Exception {
        BaseActivity activity = open(item("{ActionType:360,SourceID:'w1',Url:'/weshop/weibo/WsWeiboDetail.json'}"));
        WeiboDetailPageView page = (WeiboDetailPageView) activity.mainLayout.getChildAt(0);
        WebView web = (WebView) activity.findViewById(R.id.weibo_content);
        Host.waitFor(() -> html(web).contains("The winter shoes are in the shop"));
        ListView list = WeiboDetailPageView.getListView(page);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Host.waitFor(() -> list.getAdapter().getCount() == 11);
        list.performItemClick(null, 10, 10);
        Host.waitFor(() -> list.getAdapter().getCount() == 12);
        assertTrue(list.getAdapter().getItem(11).toString(), ((unnamed.CommentItem) list.getAdapter().getItem(11)).content.contains("Sold out"));

        activity.findViewById(R.id.weibo_forwards).performClick();
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Host.waitFor(() -> list.getAdapter().getCount() == 11);
        assertEquals("Mia", ((unnamed.CommentItem) list.getAdapter().getItem(0)).author);
        list.performItemClick(null, 10, 10);
        Host.waitFor(() -> list.getAdapter().getCount() == 11 && list.getAdapter().getItem(10) instanceof unnamed.CommentItem);

        activity.setHeader("", null);
        activity.refreshCallback.onAction();
        assertEquals("Winter shoes", activity.titleView.getText().toString());
        WeiboDetailPageView.setPageData(page, null);
        activity.reloadCallback.onReload();
        Host.waitFor(() -> WeiboDetailPageView.getPageData(page) != null && !WeiboDetailPageView.isLoading(page));
    }

    @Test
    public void weiboStatusDialogOpensItsActionAndRetries() throws Exception {
        AppConfig.loginString = "";
        BaseActivity activity = open(item("{ActionType:360,SourceID:'w1',Url:'/weshop/weibo/WsWeiboDetail.json'}"));
        AlertDialog dialog = dialog(null);
        assertEquals(2, shadowOf(dialog).getItems().length);
        shadowOf(dialog).clickOnItem(0);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(260, ((ActionItem) login.getSerializableExtra("ActionItem")).actionType);
        AppConfig.loginString = Host.server.openSession("tester");
        shadowOf(dialog).clickOnItem(1);
        WebView web = (WebView) activity.findViewById(R.id.weibo_content);
        Host.waitFor(() -> html(web).contains("Winter shoes"));
    }

    @Test
    public void weiboLoadErrorOffersRetryAndClose() throws Exception {
        BaseActivity activity = open(item("{ActionType:360,SourceID:'w1',Url:'/weshop/weibo/WsGone.json'}"));
        AlertDialog first = dialog(null);
        first.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        dialog(first).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.waitFor(activity::isFinishing);
    }

    @Test
    public void phoneLoginSendsCodeAndChecksIt() throws Exception {
        ActionItem loginItem = item("{ActionType:260}");
        ActionNavigator.openActionWithMode(launcher, loginItem, "1", null, null);
        assertEquals(null, shadowOf(launcher).getNextStartedActivity());
        BaseActivity activity = open(loginItem);
        TextView phone = (TextView) activity.findViewById(R.id.login_phone);
        TextView code = (TextView) activity.findViewById(R.id.login_code);
        TextView send = (TextView) activity.findViewById(R.id.login_send_code);
        phone.setText("1380000");
        send.performClick();
        assertEquals(activity.getString(R.string.phone_number_invalid), ShadowToast.getTextOfLatestToast());
        phone.setText("13800000001");
        send.performClick();
        Host.waitFor(() -> MediaApi.phoneCodes.containsKey("13800000001") && send.getText().toString().contains("60"));
        assertFalse(send.isEnabled());
        AtomicBoolean ran = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> ran.set(true));
        Host.waitFor(ran::get);

        code.setText("x" + MediaApi.phoneCodes.get("13800000001"));
        activity.findViewById(R.id.login_submit).performClick();
        Host.waitFor(() -> "The code is wrong.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        code.setText(MediaApi.phoneCodes.get("13800000001"));
        activity.findViewById(R.id.login_submit).performClick();
        Host.waitFor(activity::isFinishing);
        assertTrue(MyApplication.loggedIn);
        assertEquals("phone13800000001", MyApplication.loginInfo);
        assertEquals("phone13800000001", Host.server.sessions.get(AppConfig.loginString));
        MyApplication.loggedIn = false;
    }

    @Test
    public void loginLinksAskForTheConfiguredPage() throws Exception {
        BaseActivity activity = open(item("{ActionType:260}"));
        MyApplication.firstLoginLink = "";
        activity.findViewById(R.id.login_link_first).performClick();
        assertEquals(activity.getString(R.string.sys_config_error), ShadowToast.getTextOfLatestToast());
        MyApplication.secondLoginLink = "http://127.0.0.1:8313/weshop/login/way2.html";
        activity.findViewById(R.id.login_link_second).performClick();
        ActionItem asked = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
        assertEquals(10, asked.actionType);
        assertEquals(MyApplication.secondLoginLink, asked.sourceId);
    }
}
