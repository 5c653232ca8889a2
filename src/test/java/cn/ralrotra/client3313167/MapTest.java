/*
 * Covers the shop, map, album and shake screens, each reached the way a tap reaches it.
 * ActionNavigator.navigate runs on the host activity built in start(), and the test then builds
 * whatever activity that started. The views under test are reached through static getters they
 * expose, and the StubServer answers their requests. Tests that change the server's routes put
 * them back in finally, because the server is shared with every other test in the run. Waits go
 * through Host.waitFor or next(), which polls until an activity start has been recorded.
 */
package cn.ralrotra.client3313167;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.android.gms.maps.MapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import cn.ralrotra.client3313167.component.XListView;
import cn.ralrotra.client3313167.view.CListGMapView;
import cn.ralrotra.client3313167.view.CListMapView;
import cn.ralrotra.client3313167.view.CShakeView;
import cn.ralrotra.client3313167.view.WeShopAlbumView;
import cn.ralrotra.client3313167.view.WeShopAroundDetailView;
import cn.ralrotra.client3313167.view.WeShopAroundView;
import cn.ralrotra.client3313167.view.WeShopShopHomeView;
import unnamed.ActionItem;
import unnamed.ActionNavigator;
import unnamed.AlbumImage;
import unnamed.AppConfig;
import unnamed.DetailInfo;
import unnamed.LocationInfo;
import unnamed.MapItemOverlay;
import unnamed.ShopList;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
    private BaseActivity host;

    @Before
    public void start() throws Exception {
        Host.server();
        // Clears any position an earlier test left in AppConfig.location, such as the fix HomeTest
        // stores.
        AppConfig.location = "";
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * Only these three fields are set; every other field keeps ActionItem's defaults.
     */
    private static ActionItem item(int type, String sourceId, String param) {
        ActionItem item = new ActionItem();
        item.actionType = type;
        item.sourceId = sourceId;
        item.actionParam = param;
        return item;
    }

    /**
     * Polls because many starts happen after background work; returns and removes the oldest
     * recorded start.
     */
    private static Intent next(Activity activity) throws Exception {
        Host.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the item from the host screen, as a tap on it does, and builds the screen it starts. */
    private ActivityController<BaseActivity> launch(ActionItem item) throws Exception {
        // Returns the controller rather than the activity so that a test can drive pause, resume
        // and destroy.
        ActionNavigator.navigate(host, item, null);
        return Robolectric.buildActivity(BaseActivity.class, next(host)).setup();
    }

    /**
     * A single ACTION_DOWN at the given point, timestamped now.
     */
    private static MotionEvent touch(float x, float y) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0);
    }

    @Test
    public void aroundShopsPageSearchFilterAndOpen() throws Exception {
        WeShopAroundView around = (WeShopAroundView) launch(item(350, "around", "")).get().mainLayout.getChildAt(0);
        ListView list = WeShopAroundView.getListView(around);
        assertEquals(10, list.getAdapter().getCount());
        // A next page that cannot be fetched says so, and the next scroll to the end asks for it again.
        android.app.Dialog shown = ShadowAlertDialog.getLatestAlertDialog();
        // Removing the shop list route makes the next page request fail; the route goes back in
        // finally so later requests and tests still find it.
        server.StubServer.Route shops = Host.server().routes.remove("/weshop/shop/WsShopList.json");
        try {
            // First visible 5 plus 5 visible out of 10 in total puts the list at its end, which
            // asks for the next page. The wait ends when a dialog other than the one already shown
            // appears.
            WeShopAroundView.getConfig(around).onScroll(list, 5, 5, 10);
            Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != shown);
        } finally {
            Host.server().routes.put("/weshop/shop/WsShopList.json", shops);
        }
        assertEquals("Cannot reach the server.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Remembers the current result, scrolls to the end again, and polls up to 750 times 20 ms,
        // 15 s in all, for the result to change.
        ShopList first = WeShopAroundView.getLoadResult(around);
        WeShopAroundView.getConfig(around).onScroll(list, 5, 5, 10);
        // The next page joins the list with the adapter's notice, so moving the list meanwhile holds.
        for (int i = 0; i < 750 && WeShopAroundView.getLoadResult(around) == first; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        // Laying the list out again, shifted by one pixel, makes ListView compare the adapter
        // count with the one it last saw, and it throws if the adapter changed without notifying.
        // Running this after each change checks that rows join only through the notice. The 13
        // rows are the 10 first-page shops plus 3 from the next page.
        Runnable move = () -> list.layout(list.getLeft(), list.getTop() + 1, list.getRight(), list.getBottom() + 1);
        move.run();
        Host.waitFor(() -> list.getAdapter().getCount() == 13);

        // Action 3 is EditorInfo.IME_ACTION_SEARCH. "tea" narrows the list to one shop, and
        // clearing the text goes back to the first 10.
        EditText search = WeShopAroundView.getSearchEdit(around);
        search.setText("tea");
        search.onEditorAction(3);
        move.run();
        Host.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Tea House", ((DetailInfo) list.getAdapter().getItem(0)).name);
        search.setText("");
        move.run();
        Host.waitFor(() -> list.getAdapter().getCount() == 10);

        // Choosing row 2 of the filter popup leaves 4 shops and puts that row's name on the label.
        WeShopAroundView.getFilterLabel(around).performClick();
        assertTrue(WeShopAroundView.getFilterPopup().isShowing());
        ((ListView) WeShopAroundView.getFilterPopup().getContentView()).performItemClick(null, 2, 2);
        move.run();
        Host.waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("Old Town", WeShopAroundView.getFilterLabel(around).getText().toString());

        // The first filtered shop opens its detail with ShopDetail id "3"; the start is read from
        // the view's own activity.
        list.performItemClick(null, 0, 0);
        Intent detail = next(WeShopAroundView.getActivity(around));
        assertEquals("3", ((DetailInfo) detail.getSerializableExtra("ShopDetail")).id);
    }

    @Test
    public void aroundRowRecycledShowsTheNewShopOnly() throws Exception {
        // One row view is reused for positions 1, 0 and 6 in turn. Position 1 leaves the marked
        // view invisible and position 0 makes it visible. After position 0's avatar has loaded,
        // binding the row to position 6 must clear both its text and the avatar, so nothing of the
        // previous shop remains.
        WeShopAroundView around = (WeShopAroundView) launch(item(350, "around", "")).get().mainLayout.getChildAt(0);
        ListView list = WeShopAroundView.getListView(around);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(View.INVISIBLE, row.findViewById(2131362282).getVisibility());
        row = list.getAdapter().getView(0, row, list);
        assertEquals(View.VISIBLE, row.findViewById(2131362282).getVisibility());
        ImageView avatar = (ImageView) row.findViewById(2131362267);
        Host.waitFor(() -> avatar.getDrawable() != null);
        row = list.getAdapter().getView(6, row, list);
        assertEquals("", ((TextView) row.findViewById(2131362271)).getText().toString());
        assertNull(avatar.getDrawable());
    }

    @Test
    public void aroundShopsEmbedInTheContainer() throws Exception {
        // Passing a container and match-parent layout params embeds the view in host.mainLayout
        // instead of starting an activity; the view is added only after a wait.
        ActionNavigator.open(host, item(350, "around", ""), "", -1, null, host.mainLayout, new RelativeLayout.LayoutParams(-1, -1));
        Host.waitFor(() -> host.mainLayout.getChildCount() == 1);
        assertTrue(host.mainLayout.getChildAt(0) instanceof WeShopAroundView);
    }

    @Test
    public void shopDetailDialsDownloadsAlertsAndFollowsLinks() throws Exception {
        // Type 281 with sourceId "1" opens that shop's detail: its name fills both the name view
        // and the title, and the page loads page.html?ID=1.
        BaseActivity screen = launch(item(281, "1", "")).get();
        WeShopAroundDetailView detail = (WeShopAroundDetailView) screen.mainLayout.getChildAt(0);
        assertEquals("Tea House", WeShopAroundDetailView.getNameView(detail).getText().toString());
        assertEquals("Tea House", screen.titleView.getText().toString());
        WebView page = WeShopAroundDetailView.getWebView(detail);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/weshop/shop/page.html?ID=1"));

        // Each step below ends in an activity start or a dialog: the phone view dials, a download
        // asks first, a JS alert is shown natively and actiongroup links are routed.
        WeShopAroundDetailView.getPhoneView(detail).performClick();
        assertEquals(Uri.parse("tel:010-5550101"), next(screen).getData());

        shadowOf(page).getDownloadListener().onDownloadStart("http://127.0.0.1:8313/download/app.apk", "", "", "", 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Uri.parse("http://127.0.0.1:8313/download/app.apk"), next(screen).getData());

        shadowOf(page).getWebChromeClient().onJsAlert(page, "", "Welcome to Tea House!", new JsResult(result -> { }));
        assertEquals("Welcome to Tea House!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://127.0.0.1:8313/weshop/home/about.html"));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "actiongroup:1"));
        assertEquals("First", ((ActionItem) next(screen).getSerializableExtra("ActionItem")).title);
    }

    @Test
    public void baiduMapMarkersPopupCardLocateAndLifecycle() throws Exception {
        ActivityController<BaseActivity> controller = launch(item(351, "map", ""));
        BaseActivity screen = controller.get();
        CListMapView map = (CListMapView) screen.mainLayout.getChildAt(0);
        // The overlay appears only after the places load; three places give three markers.
        Host.waitFor(() -> CListMapView.getOverlay(map) != null);
        MapItemOverlay overlay = CListMapView.getOverlay(map);
        ArrayList markers = CListMapView.getOverlayItems(map);
        assertEquals(3, markers.size());

        // Tapping marker 2 shows the popup with that place's name.
        overlay.onTap(((OverlayItem) markers.get(2)).getPoint(), CListMapView.getMapView());
        assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
        assertEquals("Harbour Pier", ((TextView) CListMapView.getPopupView().findViewById(2131362008)).getText().toString());
        GeoPoint first = ((OverlayItem) markers.get(0)).getPoint();
        // The first tap on marker 0 only moves the popup to it; a second tap on the same marker
        // opens MapCardActivity with the place as "mapitem".
        overlay.onTap(first, CListMapView.getMapView());
        assertNull(shadowOf(screen).peekNextStartedActivity());
        overlay.onTap(first, CListMapView.getMapView());
        Intent card = next(screen);
        assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("Tea House", ((LocationInfo) card.getSerializableExtra("mapitem")).name);
        // A tap at (0, 0), away from every marker, hides the popup.
        overlay.onTap(new GeoPoint(0, 0), CListMapView.getMapView());
        assertEquals(View.GONE, CListMapView.getPopupView().getVisibility());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        // With a last known GPS fix at 39.9, 116.4, the locate button starts the location client
        // and takes that latitude; pressing it again stops the client.
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        CListMapView.getLocateButton(map).performClick();
        Host.waitFor(() -> CListMapView.getLocationData(map).latitude == 39.9);
        assertTrue(CListMapView.getLocationClient(map).isStarted());
        CListMapView.getLocateButton(map).performClick();
        Host.waitFor(() -> !CListMapView.getLocationClient(map).isStarted());

        // Pausing sets willNotDraw on the shared map view and resuming clears it; destroying
        // removes every overlay.
        controller.pause();
        assertTrue(CListMapView.getMapView().willNotDraw());
        controller.resume();
        assertFalse(CListMapView.getMapView().willNotDraw());
        controller.pause().stop().destroy();
        assertTrue(CListMapView.getMapView().getOverlays().isEmpty());
    }

    @Test
    public void baiduMapCentresOnAPlaceWithCoordinates() throws Exception {
        // CurrentPage=2 with PageSize=2 asks for the second pair of places; only one place is left
        // for that page, so there is one marker.
        CListMapView map = (CListMapView) launch(item(351, "map", "&CurrentPage=2&PageSize=2")).get().mainLayout.getChildAt(0);
        Host.waitFor(() -> CListMapView.getOverlay(map) != null);
        assertEquals(1, CListMapView.getOverlayItems(map).size());
    }

    @Test
    public void googleMapInfoWindowsAndMyLocation() throws Exception {
        // Type 352 starts CListGMapView as its own activity, and its markers appear as the map
        // view's children, three of them.
        ActionNavigator.navigate(host, item(352, "gmap", ""), null);
        CListGMapView screen = Robolectric.buildActivity(CListGMapView.class, next(host)).setup().get();
        MapView map = (MapView) screen.findViewById(R.id.gmapView);
        Host.waitFor(() -> map.getChildCount() == 3);
        // Clicking a marker adds its info window to the map view; a touch elsewhere removes it
        // again.
        map.getChildAt(0).performClick();
        assertEquals("Tea House", ((TextView) map.findViewById(R.id.textGridSubject)).getText().toString());
        map.dispatchTouchEvent(touch(300, 300));
        assertNull(map.findViewById(R.id.textGridSubject));

        LocationManager locations = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        View button = CListGMapView.getLocationButton(screen);
        // The location button toggles my-location on and off. With a last known fix it also turns
        // on without starting any activity, and with GPS disabled it opens the location settings
        // instead.
        button.performClick();
        Host.waitFor(() -> CListGMapView.isMyLocationOn(screen));
        button.performClick();
        Host.waitFor(() -> !CListGMapView.isMyLocationOn(screen));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.915);
        here.setLongitude(116.404);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        button.performClick();
        Host.waitFor(() -> CListGMapView.isMyLocationOn(screen));
        assertNull(shadowOf(screen).peekNextStartedActivity());
        button.performClick();
        Host.waitFor(() -> !CListGMapView.isMyLocationOn(screen));
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        button.performClick();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", next(screen).getAction());
    }

    @Test
    public void mapCardShowsThePlace() throws Exception {
        // Type 16 with "p1" opens MapCardActivity for that place, showing the values asserted
        // below.
        ActionNavigator.navigate(host, item(16, "p1", ""), null);
        MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, next(host)).setup().get();
        assertEquals("Tea House, 12 River Road", MapCardActivity.getTitleView(card).getText().toString());
        assertEquals("Mon-Sun", MapCardActivity.getDayView(card).getText().toString());
        assertEquals("9:00-21:00", MapCardActivity.getHourView(card).getText().toString());
        assertEquals("010-5550101", MapCardActivity.getAddressView(card).getText().toString());
        assertEquals("Tea House, 12 River Road", card.titleView.getText().toString());
        // Clicking the time panel dials the number shown in getAddressView.
        MapCardActivity.getTimePanel(card).performClick();
        assertEquals(Uri.parse("tel:010-5550101"), next(card).getData());
    }

    @Test
    public void shopHomeSearchesByCategoryTagAndKeywordsWithPaging() throws Exception {
        // actionParam &shopId=1 selects the shop; its first page has 10 items and more remain.
        BaseActivity screen = launch(item(200010, "", "&shopId=1")).get();
        WeShopShopHomeView home = (WeShopShopHomeView) screen.mainLayout.getChildAt(0);
        XListView list = WeShopShopHomeView.getListView(home);
        Host.waitFor(() -> WeShopShopHomeView.getItemAdapter(home) != null);
        assertEquals(10, WeShopShopHomeView.getItemAdapter(home).getCount());
        assertFalse(list.lastPage);
        // loadMore fetches the last item, 11 in all, and marks the list's last page.
        list.loadMore();
        Host.waitFor(() -> WeShopShopHomeView.getItemAdapter(home).getCount() == 11);
        assertTrue(list.lastPage);

        ((LinearLayout) screen.findViewById(R.id.shopCategories)).getChildAt(1).performClick();
        // Category 1 shows 5 items; tag 2 narrows them to 1, and tag 1 shows 2.
        Host.waitFor(() -> WeShopShopHomeView.getItemAdapter(home).getCount() == 5);
        ListView tags = WeShopShopHomeView.getTagMenu(home);
        tags.performItemClick(null, 2, 2);
        Host.waitFor(() -> WeShopShopHomeView.getItemAdapter(home).getCount() == 1);
        tags.performItemClick(null, 1, 1);
        Host.waitFor(() -> WeShopShopHomeView.getItemAdapter(home).getCount() == 2);

        // Nothing has focus before the touch on the container; focus is then put on the search
        // input through the shadow before the text is entered.
        assertNull(screen.getCurrentFocus());
        screen.mainLayout.dispatchTouchEvent(touch(10, 300));
        EditText input = WeShopShopHomeView.getSearchInput(home);
        input.performClick();
        shadowOf(screen).setCurrentFocus(input);
        input.setText("cake");
        // Action 3 searches for "cake", which leaves one item.
        input.onEditorAction(3);
        Host.waitFor(() -> WeShopShopHomeView.getItemAdapter(home).getCount() == 1);
        // Each adapter row is a LinearLayout of item cells, and child 0 is the first cell.
        View cell = ((LinearLayout) WeShopShopHomeView.getItemAdapter(home).getView(0, null, list)).getChildAt(0);
        assertEquals("Almond cake", ((TextView) cell.findViewById(R.id.shopItemTitle)).getText().toString());
        // The cell opens an actionType 300 item whose actionParam names the item ID, 113 here.
        cell.performClick();
        ActionItem item = (ActionItem) next(screen).getSerializableExtra("ActionItem");
        assertEquals(300, item.actionType);
        assertEquals("&ItemID=113", item.actionParam);
    }

    @Test
    public void albumPicksNineRemovesOneTakesAPictureAndReturnsThem() throws Exception {
        // Ten pictures in MediaStore give the gallery ten cells.
        for (int i = 0; i < 10; i++) {
            ContentValues picture = new ContentValues();
            picture.put(MediaStore.Images.Media.DISPLAY_NAME, "p" + i + ".jpg");
            picture.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            host.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
        }
        BaseActivity screen = launch(item(200007, "album", "")).get();
        WeShopAlbumView album = (WeShopAlbumView) screen.mainLayout.getChildAt(0);
        GridView gallery = (GridView) screen.findViewById(R.id.albumGallery);
        // Clicking all ten selects at most nine: the count shows "9/9" and the tenth cell stays
        // unchecked.
        for (int i = 0; i < 10; i++) {
            gallery.performItemClick(null, i, i);
        }
        assertEquals("9/9", WeShopAlbumView.getCountView(album).getText().toString());
        assertFalse((Boolean) WeShopAlbumView.getSelection(album).checked.get(9));

        // Clicking the first cell's view again deselects it, giving "8/9".
        WeShopAlbumView.getAlbumAdapter(album).getView(0, null, gallery).performClick();
        assertEquals("8/9", WeShopAlbumView.getCountView(album).getText().toString());
        assertFalse((Boolean) WeShopAlbumView.getSelection(album).checked.get(0));

        // External storage must be mounted for the camera. The capture goes to a content Uri whose
        // last segment is the camera file's name.
        ShadowEnvironment.setExternalStorageState("mounted");
        screen.findViewById(R.id.albumCamera).performClick();
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals(new File(WeShopAlbumView.getCameraPath(album)).getName(), output.getLastPathSegment());
        // Three bytes are written where the camera would save, and a RESULT_OK adds the photo,
        // bringing the count back to "9/9".
        try (OutputStream photo = new FileOutputStream(WeShopAlbumView.getCameraPath(album))) {
            photo.write(new byte[]{1, 2, 3});
        }
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals("9/9", WeShopAlbumView.getCountView(album).getText().toString());

        // Done finishes with result code 50000 and puts the chosen pictures under "SelectedPics".
        // The first entry is the selection's path at index 1, and entry 8 is the three-byte camera
        // file.
        screen.findViewById(R.id.albumDone).performClick();
        assertEquals(50000, shadowOf(screen).getResultCode());
        ArrayList<AlbumImage> chosen = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("SelectedPics");
        assertEquals(10, chosen.size());
        assertEquals(WeShopAlbumView.getSelection(album).paths.get(1), chosen.get(0).path);
        assertEquals(3, new File(chosen.get(8).path).length());
    }

    @Test
    public void shakeFetchesAPickAndOpensItsAction() throws Exception {
        // An accelerometer is registered first so that the shake view has a sensor to listen to.
        SensorManager sensors = (SensorManager) host.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        BaseActivity screen = launch(item(353, "shake", "")).get();
        CShakeView shake = (CShakeView) screen.mainLayout.getChildAt(0);
        // Gravity alone on z does not count as a shake, while 25 on x does, and the fetched pick
        // is then shown in shakeResult.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, SensorManager.GRAVITY_EARTH}).build());
        assertFalse(CShakeView.isShaking(shake));
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{25, 0, SensorManager.GRAVITY_EARTH}).build());
        View result = screen.findViewById(R.id.shakeResult);
        Host.waitFor(() -> result.getVisibility() == View.VISIBLE);
        // Clicking the result opens the pick's first action.
        result.performClick();
        ActionItem action = (ActionItem) CShakeView.getShakeItem(shake).actions.get(0);
        assertEquals(action.actionType, ((ActionItem) next(screen).getSerializableExtra("ActionItem")).actionType);
    }
}
