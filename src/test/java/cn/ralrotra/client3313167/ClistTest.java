/*
 * Robolectric tests for the content list screens (action types 340 to 344) and the goods detail
 * screen (345). Each screen is opened from an ActionItem built from JSON and passed through
 * ActionNavigator. Helpers read the next started ActionItem, wait for a new dialog that is shown
 * and not a ProgressDialog, and find the largest adapter anywhere in a view tree. Lists load in
 * chunks of 20, and reaching the last entry loads more. Tests change shared server data:
 * ClistApi.CATEGORIES and StubServer routes are put back after use, while the ClistApi.LISTS
 * entries stay.
 */
package cn.ralrotra.client3313167;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Map;

import cn.ralrotra.client3313167.view.CListFullView;
import cn.ralrotra.client3313167.view.CListGalleryView;
import cn.ralrotra.client3313167.view.CListGridImgTxtView;
import cn.ralrotra.client3313167.view.CListGridView;
import cn.ralrotra.client3313167.view.CListView;
import cn.ralrotra.client3313167.view.CommodityDetailPageView;
import server.ClistApi;
import server.StubServer;
import unnamed.ActionItem;
import unnamed.ActionNavigator;
import unnamed.FeedItem;
import unnamed.GridImageAdapter;
import unnamed.ItemGridAdapter;

@RunWith(RobolectricTestRunner.class)
public class ClistTest {
    /**
     * Route of the detail feed; productErrors uses a different path to make a detail request fail.
     */
    private static final String DETAIL = "/weshop/goods/WsGoodsDetail.json";
    /**
     * Route of the list content, swapped for a throwing handler in listErrors.
     */
    private static final String LIST = "/weshop/list/WsContentList.json";

    /** Opens the action the way a home entry does and builds the screen it asks for. */
    private BaseActivity open(int type, String source, String url) throws Exception {
        Host.server();
        BaseActivity start = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The ActionType, SourceID, Title and Url keys fill the item the way a home entry carries
        // them.
        ActionItem item = new ActionItem(new JSONObject().put("ActionType", type).put("SourceID", source).put("Title", "T").put("Url", url));
        ActionNavigator.navigate(start, item, null);
        // The started intent is read right away with no polling, so this navigation is expected to
        // start the screen synchronously.
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    /**
     * Removes and returns the ActionItem of the next activity the page started; each call consumes
     * one intent, so consecutive clicks are checked in order.
     */
    private static ActionItem opened(BaseActivity page) {
        return (ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem");
    }

    /**
     * Waits for a dialog other than before that is also showing, so a dismissed dialog still
     * recorded as latest is not returned.
     */
    private static AlertDialog dialog(AlertDialog before) throws Exception {
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The most entries any list or grid of the screen holds. */
    private static int shown(View view) {
        // Takes this view's adapter count, then recurses into the children and keeps the maximum;
        // e.g. a 20-entry grid beside a 3-entry category grid gives 20.
        int most = view instanceof AdapterView && ((AdapterView) view).getAdapter() != null ? ((AdapterView) view).getAdapter().getCount() : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            most = Math.max(most, shown(((ViewGroup) view).getChildAt(i)));
        }
        return most;
    }

    @Test
    public void productDetail() throws Exception {
        // Source 1-2 loads a detail page titled Phones 2 and priced $201.
        BaseActivity page = open(345, "1-2", DETAIL);
        CommodityDetailPageView view = (CommodityDetailPageView) page.mainLayout.getChildAt(0);
        // A non-null primary action signals that the detail data has been bound to the views.
        Host.waitFor(() -> CommodityDetailPageView.getPrimaryAction(view) != null);
        assertEquals("Phones 2", page.titleView.getText().toString());
        assertEquals("$201", CommodityDetailPageView.getPriceView(view).getText().toString());
        // The thumbnail opens AlbumActivity with a two-picture list.
        CommodityDetailPageView.getThumbnailView(view).performClick();
        Intent album = shadowOf(page).getNextStartedActivity();
        assertEquals("cn.ralrotra.client3313167.AlbumActivity", album.getComponent().getClassName());
        assertEquals(2, album.getStringArrayExtra("piclist").length);
        // Each button opens a list action: primary 340, secondary 344, tertiary 343, banner 341.
        CommodityDetailPageView.getPrimaryButton(view).performClick();
        assertEquals(340, opened(page).actionType);
        CommodityDetailPageView.getSecondaryContainer(view).performClick();
        assertEquals(344, opened(page).actionType);
        CommodityDetailPageView.getTertiaryButton(view).performClick();
        assertEquals(343, opened(page).actionType);
        CommodityDetailPageView.getBannerView(view).performClick();
        assertEquals(341, opened(page).actionType);
        GridView thumbnails = CommodityDetailPageView.getThumbnailList(view);
        // The first related thumbnail opens the detail page for source 1-1.
        thumbnails.getAdapter().getView(0, null, thumbnails).performClick();
        assertEquals("1-1", opened(page).sourceId);
        CommodityDetailPageView.getShareButton(view).performClick();
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Phones 2", share.getStringExtra("Title"));
        // Clears the header, then runs the refresh callback, which must put back the title of the
        // loaded item.
        page.setHeader("", null);
        page.refreshCallback.onAction();
        assertEquals("Phones 2", page.titleView.getText().toString());
    }

    @Test
    public void productErrors() throws Exception {
        // Source 4-1 has no category 4 in the server data, so the first load ends in a status
        // dialog.
        BaseActivity page = open(345, "4-1", DETAIL);
        AlertDialog status = dialog(null);
        assertEquals("[All goods, Retry]", Arrays.toString(shadowOf(status).getItems()));
        // Map.of is immutable; the entry is added to the shared list and removed in finally so
        // other tests see the default categories.
        Map<String, Object> games = Map.of("ID", "4", "Title", "Games", "IconType", 0, "Count", 2, "Posts", 1, "Price", 5);
        ClistApi.CATEGORIES.add(games);
        try {
            // Item 1 is Retry; with category 4 now present, the reload succeeds and the title
            // becomes Games 1.
            shadowOf(status).clickOnItem(1);
            CommodityDetailPageView view = (CommodityDetailPageView) page.mainLayout.getChildAt(0);
            Host.waitFor(() -> CommodityDetailPageView.getPrimaryAction(view) != null);
            assertEquals("Games 1", page.titleView.getText().toString());
        } finally {
            ClistApi.CATEGORIES.remove(games);
        }
        // An unknown route makes the detail load fail; the negative button of the resulting dialog
        // finishes that page.
        BaseActivity broken = open(345, "1-1", "/weshop/goods/WsNoSuchPage.json");
        dialog(status).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.waitFor(broken::isFinishing);
    }

    @Test
    public void imageTextGrid() throws Exception {
        // Type 342 loads 20 entries first; selecting the last one loads 9 more, to 29, and the
        // progress dialog must be gone before continuing.
        BaseActivity page = open(342, "albums", "");
        CListGridImgTxtView view = (CListGridImgTxtView) page.mainLayout.getChildAt(0);
        GridView grid = CListGridImgTxtView.getGridView(view);
        Host.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 20);
        grid.setSelection(19);
        Host.waitFor(() -> grid.getAdapter().getCount() == 29 && !CListGridImgTxtView.getProgressDialog(view).isShowing());
        GridView categories = (GridView) view.findViewById(R.id.clist_categories);
        // The second category narrows the grid to 3 entries and sets the title to Books.
        categories.getAdapter().getView(1, null, categories).findViewById(R.id.textCaption).performClick();
        Host.waitFor(() -> grid.getAdapter().getCount() == 3);
        assertEquals("Books", page.titleView.getText().toString());
        // Tapping an entry swaps in an ItemGridAdapter with 2 items; tapping one of those opens
        // detail 2-1.
        grid.getAdapter().getView(0, null, grid).performClick();
        Host.waitFor(() -> grid.getAdapter() instanceof ItemGridAdapter);
        assertEquals(2, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).performClick();
        ActionItem item = opened(page);
        assertEquals(345, item.actionType);
        assertEquals("2-1", item.sourceId);
    }

    @Test
    public void tagGrid() throws Exception {
        // Type 341 pages like the image-text grid, 20 then 29, but filters through a tag grid.
        BaseActivity page = open(341, "albums", "");
        CListGridView view = (CListGridView) page.mainLayout.getChildAt(0);
        GridView grid = CListGridView.getGridView(view);
        Host.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 20);
        grid.setSelection(19);
        Host.waitFor(() -> grid.getAdapter().getCount() == 29 && !CListGridView.getProgressDialog(view).isShowing());
        GridView tags = (GridView) view.findViewById(R.id.clist_tags);
        // The third tag narrows the grid to 2 entries; tapping one swaps in a GridImageAdapter,
        // whose first cell opens 3-1.
        tags.getAdapter().getView(2, null, tags).findViewById(R.id.title).performClick();
        Host.waitFor(() -> grid.getAdapter().getCount() == 2);
        grid.getAdapter().getView(0, null, grid).performClick();
        Host.waitFor(() -> grid.getAdapter() instanceof GridImageAdapter);
        grid.getAdapter().getView(0, null, grid).performClick();
        assertEquals("3-1", opened(page).sourceId);
        View cell = grid.getAdapter().getView(1, null, grid);
        // Calls the selection listener directly with the cell at position 1, which must take the
        // selected background colour.
        grid.getOnItemSelectedListener().onItemSelected(grid, cell, 1, 1);
        assertEquals(page.getResources().getColor(R.color.grid_list_background_color_selected), ((ColorDrawable) cell.getBackground()).getColor());
    }

    @Test
    public void plainGalleryAndFullLists() throws Exception {
        // Type 340 pages 20 then 40, and the footer must be hidden once the second chunk arrives.
        BaseActivity page = open(340, "goods", "");
        CListView list = (CListView) page.mainLayout.getChildAt(0);
        ListView rows = (ListView) CListView.getListLayout(list);
        Host.waitFor(() -> rows.getAdapter().getCount() == 20);
        rows.setSelection(19);
        Host.waitFor(() -> rows.getAdapter().getCount() == 40 && CListView.getFooterView(list).getVisibility() == View.GONE);
        FeedItem first = (FeedItem) rows.getAdapter().getItem(0);
        rows.getAdapter().getView(0, null, rows).performClick();
        assertEquals(first.id, opened(page).sourceId);
        // A long press brings up a confirmation dialog; confirming removes one row, leaving 39.
        rows.getAdapter().getView(0, null, rows).performLongClick();
        dialog(null).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> rows.getAdapter().getCount() == 39);
        // Reload drops the extra pages and fetches a fresh first chunk whose first item differs
        // from the earlier one.
        page.reloadCallback.onReload();
        Host.waitFor(() -> rows.getAdapter().getCount() == 20 && !((FeedItem) rows.getAdapter().getItem(0)).id.equals(first.id));

        BaseActivity gallery = open(344, "goods", "");
        Gallery pictures = (Gallery) gallery.findViewById(R.id.clist_gallery);
        Host.waitFor(() -> pictures.getAdapter().getCount() == 20);
        // The gallery loads more when the last picture is selected, so the listener is called with
        // position 19.
        pictures.getOnItemSelectedListener().onItemSelected(pictures, null, 19, 19);
        Host.waitFor(() -> pictures.getAdapter().getCount() > 20);
        pictures.getOnItemClickListener().onItemClick(pictures, null, 0, 0);
        assertEquals(345, opened(gallery).actionType);

        // Type 343 shows full rows that page the same way; a row click opens the row's own id.
        BaseActivity full = open(343, "goods", "");
        ListView fullRows = CListFullView.getContentView((CListFullView) full.mainLayout.getChildAt(0));
        Host.waitFor(() -> fullRows.getAdapter() != null && fullRows.getAdapter().getCount() == 20);
        fullRows.setSelection(19);
        Host.waitFor(() -> fullRows.getAdapter().getCount() > 20);
        fullRows.getAdapter().getView(3, null, fullRows).performClick();
        assertEquals(((FeedItem) fullRows.getAdapter().getItem(3)).id, opened(full).sourceId);
    }

    @Test
    public void listErrors() throws Exception {
        // Holds the previous dialog so each iteration waits for a new one rather than the one it
        // already handled.
        AlertDialog last = null;
        for (int type = 340; type <= 344; type++) {
            // The late sources start unknown; once LISTS maps them, the Retry item must fill the
            // screen with 20 entries.
            BaseActivity page = open(type, "late" + type, "");
            AlertDialog status = dialog(last);
            assertEquals("[All goods, Retry]", Arrays.toString(shadowOf(status).getItems()));
            ClistApi.LISTS.put("late" + type, "Items");
            shadowOf(status).clickOnItem(1);
            Host.waitFor(() -> shown(page.mainLayout) == 20);
            last = status;
        }
        // The saved route is put back before each retry click, so each open fails once and its
        // retry succeeds.
        StubServer.Route route = Host.server().routes.get(LIST);
        for (int type = 340; type <= 344; type++) {
            // Throwing handler makes every list request fail, which brings up an error dialog
            // whose positive button retries.
            Host.server().routes.put(LIST, request -> {
                throw new IllegalStateException("down");
            });
            BaseActivity page = open(type, "goods", "");
            AlertDialog error = dialog(last);
            Host.server().routes.put(LIST, route);
            error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Host.waitFor(() -> shown(page.mainLayout) == 20);
            last = error;
        }
    }
}
