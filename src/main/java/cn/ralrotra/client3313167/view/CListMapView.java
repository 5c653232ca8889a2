/*
 * Lays a Baidu MapView over the whole view, pins a locate button to its bottom-left corner and
 * adds a MyLocationOverlay to the map. The constructor registers a location listener and gives the
 * host activity callbacks for resume, destroy, saving state, pause and restore, each holding this
 * view, then loads the list on a new thread. The loader and overlay code store the result, the
 * item overlay and the selection through the static accessors. The map view and the popup are
 * static fields, so every instance shares them and the one built last wins.
 */
package cn.ralrotra.client3313167.view;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import java.util.ArrayList;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import unnamed.ActionItem;
import unnamed.CListMapPauseHelper;
import unnamed.CListMapRestoreHelper;
import unnamed.FeedList;
import unnamed.LocateClickListener;
import unnamed.MapDestroyListener;
import unnamed.MapItemOverlay;
import unnamed.MapListLoadTask;
import unnamed.MapLocationListener;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateListener;

/**
 * The places of a list on the Baidu map, with a button that follows the user's location. The map
 * follows the host screen's resume, pause, save, restore and destroy.
 */
public class CListMapView extends RelativeLayout {
    /**
     * Static, so getMapView needs no instance; building another CListMapView replaces the map used
     * by the one before.
     */
    private static MapView mapView;
    /**
     * Static and null until setPopupView stores a view.
     */
    private static View popupView;
    private BaseActivity activity;
    private ActionItem request;
    private FeedList listResult;
    private MapController mapController;
    /**
     * Null until the list loader stores one through setOverlay.
     */
    private MapItemOverlay overlay;
    private ArrayList overlayItems = new ArrayList();
    /**
     * -1 until setSelectedIndex stores a position.
     */
    private int selectedIndex = -1;
    private Handler uiHandler = new Handler();
    private LocationClient locationClient;
    /**
     * One LocationData object is reused for every fix and reached through getLocationData.
     */
    private LocationData locationData = new LocationData();
    private MyLocationOverlay locationOverlay;
    private View locateButton;
    /**
     * False until setLocating sets it.
     */
    private boolean locating;

    public CListMapView(BaseActivity activity, ActionItem request) {
        super(activity);
        this.activity = activity;
        this.request = request;
        mapView = new MapView(activity);
        // -1 is MATCH_PARENT for both sizes, so the map fills the layout; the button added next
        // sits above it.
        addView(mapView, new LayoutParams(-1, -1));
        locateButton = new ImageView(activity);
        locateButton.setBackgroundResource(R.drawable.rightfindbus);
        // -2 is WRAP_CONTENT, so the button keeps the size of its drawable.
        LayoutParams params = new LayoutParams(-2, -2);
        params.addRule(ALIGN_PARENT_LEFT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(locateButton, params);
        locateButton.setOnClickListener(new LocateClickListener(this));
        mapController = mapView.getController();
        locationOverlay = new MyLocationOverlay(mapView);
        mapView.getOverlays().add(locationOverlay);
        locationClient = new LocationClient(activity);
        // The listener is registered here, but no location option is set; applyLocationOption sets
        // GPS and the interval.
        locationClient.registerLocationListener(new MapLocationListener(this));
        // Each assignment replaces whatever the host activity held before, so only the most
        // recently built CListMapView gets these lifecycle calls.
        activity.resumeCallback = new MapResumeListener(this);
        activity.destroyCallback = new MapDestroyListener(this);
        activity.stateSaver = new MapSaveStateListener(this);
        activity.mapPauseHelper = new CListMapPauseHelper(this);
        activity.mapRestoreHelper = new CListMapRestoreHelper(this);
        // The list loads on its own thread; uiHandler was created on the thread that built this
        // view, so work can be posted back to it.
        new Thread(new MapListLoadTask(this)).start();
    }

    public static MapView getMapView() {
        return mapView;
    }

    public static View getPopupView() {
        return popupView;
    }

    /**
     * Returns the stored view, so storing and using it can be done in one expression.
     */
    public static View setPopupView(View view) {
        return popupView = view;
    }

    public static BaseActivity getActivity(CListMapView view) {
        return view.activity;
    }

    public static ActionItem getRequest(CListMapView view) {
        return view.request;
    }

    public static FeedList getListResult(CListMapView view) {
        return view.listResult;
    }

    public static FeedList setListResult(CListMapView view, FeedList result) {
        return view.listResult = result;
    }

    public static MapController getMapController(CListMapView view) {
        return view.mapController;
    }

    public static MapItemOverlay getOverlay(CListMapView view) {
        return view.overlay;
    }

    public static MapItemOverlay setOverlay(CListMapView view, MapItemOverlay overlay) {
        return view.overlay = overlay;
    }

    public static ArrayList getOverlayItems(CListMapView view) {
        return view.overlayItems;
    }

    public static int getSelectedIndex(CListMapView view) {
        return view.selectedIndex;
    }

    public static int setSelectedIndex(CListMapView view, int index) {
        return view.selectedIndex = index;
    }

    public static Handler getUiHandler(CListMapView view) {
        return view.uiHandler;
    }

    public static LocationClient getLocationClient(CListMapView view) {
        return view.locationClient;
    }

    public static LocationData getLocationData(CListMapView view) {
        return view.locationData;
    }

    public static MyLocationOverlay getLocationOverlay(CListMapView view) {
        return view.locationOverlay;
    }

    public static View getLocateButton(CListMapView view) {
        return view.locateButton;
    }

    public static boolean isLocating(CListMapView view) {
        return view.locating;
    }

    public static boolean setLocating(CListMapView view, boolean locating) {
        return view.locating = locating;
    }

    /**
     * GPS fixes every five seconds while locating.
     */
    public static void applyLocationOption(CListMapView view) {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setScanSpan(5000);
        // Settings take effect only once set on the client; each call builds a fresh option
        // object.
        view.locationClient.setLocOption(option);
    }
}
