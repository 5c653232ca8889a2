/*
 * Hosts a Google MapView for one list request and wires its info-window adapter, touch listener
 * and close, reload and location buttons to helper objects that each receive this activity.
 * onCreate connects a LocationClient before GMapController loads the places read from the intent's
 * "ActionItem" extra, and onDestroy disconnects it. The helpers reach the map, the location
 * button, the my-location flag and the client only through the static accessors, which take the
 * activity as an explicit argument.
 */
package cn.ralrotra.client3313167.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import cn.ralrotra.client3313167.R;
import unnamed.ActionItem;
import unnamed.CloseClickListener;
import unnamed.GMapController;
import unnamed.LocationButtonClickListener;
import unnamed.MapTouchListener;
import unnamed.MarkerInfoWindowAdapter;
import unnamed.ReloadClickListener;

/**
 * The places of a list (extra "ActionItem") on the Google map, each with its info window, and a
 * button that shows the user's location.
 */
public class CListGMapView extends Activity {
    public GMapController mapController;
    public Handler handler = new Handler();
    private GoogleMap map;
    private View locationButton;
    /**
     * False until the location button handler sets it through setMyLocationOn; nothing in this
     * class changes it.
     */
    private boolean myLocationOn;
    private LocationClient apiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clist_gmap);
        MapView mapView = (MapView) findViewById(R.id.gmapView);
        map = mapView.getMap();
        map.setInfoWindowAdapter(new MarkerInfoWindowAdapter(this));
        mapView.setOnTouchListener(new MapTouchListener(this));
        findViewById(R.id.gmapClose).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.gmapReload).setOnClickListener(new ReloadClickListener(this));
        locationButton = findViewById(R.id.gmapLocation);
        locationButton.setOnClickListener(new LocationButtonClickListener(this));
        apiClient = new LocationClient(this);
        // Connected here and disconnected in onDestroy, so the client lasts as long as the
        // activity; other code gets it through getApiClient.
        apiClient.connect();
        // Built last, after every field it can reach through the static accessors has been set;
        // reload then runs at once so the places load when the screen opens.
        mapController = new GMapController(this, (ActionItem) getIntent().getSerializableExtra("ActionItem"));
        mapController.reload();
    }

    @Override
    protected void onDestroy() {
        apiClient.disconnect();
        super.onDestroy();
    }

    public static GoogleMap getMap(CListGMapView view) {
        return view.map;
    }

    public static View getLocationButton(CListGMapView view) {
        return view.locationButton;
    }

    public static boolean isMyLocationOn(CListGMapView view) {
        return view.myLocationOn;
    }

    public static boolean setMyLocationOn(CListGMapView view, boolean on) {
        // Returns the value it stored, so a caller can assign and test in one expression.
        return view.myLocationOn = on;
    }

    public static LocationClient getApiClient(CListGMapView view) {
        return view.apiClient;
    }

    public static boolean isGpsEnabled(Context context) {
        // Asks the system LocationManager whether the GPS provider is enabled; it takes any
        // Context, so it needs no instance of this activity.
        return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
