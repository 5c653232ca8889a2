/*
 * Robolectric tests for module pages of action type 2, opened through ActionViewTest.openPage.
 * They cover a module shown as HTML in a WebView, a module built from native views, a group whose
 * tabs embed different page views, and retrying after failed loads. Loads are asynchronous, so
 * tests wait with Host.waitFor and pick dialogs with ActionViewTest.dialogAfter. The retry test
 * swaps the server's route for the module endpoint and restores it in a finally block.
 */
package cn.ralrotra.client3313167;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client3313167.view.ActionView;
import cn.ralrotra.client3313167.view.ContentShowView;
import cn.ralrotra.client3313167.view.ModulePageView;
import server.StubServer;
import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.ModulePage;

/**
 * Module pages (type 2): the stand-in's html module "about" and native module "showcase".
 */
@RunWith(RobolectricTestRunner.class)
public class ModulePageTest {
    private static final String PATH = "/weshop/action/WsModulePage.json";
    private BaseActivity page;
    private ModulePageView module;

    /**
     * Builds the item by hand with only the type and apiName set. The module view is the first
     * child of mainLayout.
     */
    private void open(String apiName) throws Exception {
        ActionItem item = new ActionItem();
        item.actionType = 2;
        item.apiName = apiName;
        page = ActionViewTest.openPage(item);
        module = (ModulePageView) page.mainLayout.getChildAt(0);
    }

    @Test
    public void htmlModuleShowsWithLinksAndDownloads() throws Exception {
        open("about");
        WebView web = ModulePageView.getWebView(module);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h1>About us</h1>"));
        // tel: links are taken over and started as an activity with that URI. http links return
        // false, so the WebView loads them itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:5550100"));
        assertEquals("tel:5550100", shadowOf(page).getNextStartedActivity().getDataString());
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:8313/weshop/web/index.html"));
        // A download first asks for confirmation. Its positive button starts an activity whose
        // data is the download URL.
        shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:8313/download/catalog.pdf", "", "", "", 0);
        ActionViewTest.dialogAfter(null).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("http://127.0.0.1:8313/download/catalog.pdf", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void nativeModuleShowsTextTextureAndActions() throws Exception {
        open("showcase");
        ViewGroup content = (ViewGroup) ModulePageView.getContentView(module);
        // Waits until both the three child views and the bitmap background are in place. The
        // WebView is GONE for a native module.
        Host.waitFor(() -> content.getChildCount() == 3 && content.getBackground() instanceof BitmapDrawable);
        assertEquals(View.GONE, ModulePageView.getWebView(module).getVisibility());
        assertEquals("This week's picks.", ((TextView) content.getChildAt(0)).getText().toString());
        // Child 2 is an action view that opens the action whose targetId is "welcome".
        content.getChildAt(2).performClick();
        assertEquals("welcome", ((ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem")).targetId);
    }

    @Test
    public void groupEmbedsItsPagesInTabs() throws Exception {
        Host.server();
        BaseActivity start = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // parseUrl with "actionitems:3" starts the group page. Tab 0 is an ActionView, tab 1
        // becomes a ModulePageView once loaded, and tab 2 is a ContentShowView right away, with
        // the title later showing "Welcome (1/2)".
        AppUtils.parseUrl(start, "actionitems:3");
        Host.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        page = Robolectric.buildActivity(BaseActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        assertTrue(page.mainLayout.getChildAt(0) instanceof ActionView);
        page.selectItem(1, false);
        Host.waitFor(() -> page.mainLayout.getChildAt(0) instanceof ModulePageView);
        page.selectItem(2, false);
        assertTrue(page.mainLayout.getChildAt(0) instanceof ContentShowView);
        Host.waitFor(() -> page.titleView.getText().toString().startsWith("Welcome (1/2)"));
    }

    @Test
    public void retryWorksAfterAFailedStatusAndAfterAnException() throws Exception {
        open("about");
        ModulePage first = ModulePageView.getModule(module);
        // put hands back the route it replaced, which is kept so it can be restored. The
        // replacement answers with a failed status.
        StubServer.Route route = Host.server().routes.put(PATH, request -> StubServer.reply(false, "Busy, try again."));
        AlertDialog status;
        try {
            // This activity result makes the module load again and hit the failing route, giving
            // the Retry/Close dialog.
            page.onActivityResult(60234, 2, null);
            status = ActionViewTest.dialogAfter(null);
            assertEquals("[Retry, Close]", java.util.Arrays.toString(shadowOf(status).getItems()));
            // With the route removed, Retry ends in an error dialog. The route is restored before
            // that dialog's positive button is clicked, so the second retry succeeds.
            Host.server().routes.remove(PATH);
            shadowOf(status).clickOnItem(0);
            AlertDialog error = ActionViewTest.dialogAfter(status);
            Host.server().routes.put(PATH, route);
            error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        } finally {
            // Restoring in finally keeps the real route for other tests even if an assertion above
            // fails.
            Host.server().routes.put(PATH, route);
        }
        // A new module object with the progress dialog hidden shows that the retry finished. Its
        // status must be successful.
        Host.waitFor(() -> ModulePageView.getModule(module) != first && !ModulePageView.getProgressDialog(module).isShowing());
        assertTrue(ModulePageView.getModule(module).status.success);
    }
}
