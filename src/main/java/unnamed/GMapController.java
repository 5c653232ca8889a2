/*
 * One Runnable serves three phases, chosen by the result and message fields. Started on a worker
 * thread by reload, it fetches the map list, stores either the list or an error message, and posts
 * itself to the view's handler. On that UI-thread run it shows the message as a toast or rebuilds
 * the markers. reload must come before each fetch, because it clears both selector fields.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.CListGMapView;

/**
 * Loads the places of the Google map on a worker thread and puts a marker for each place with
 * coordinates on the map on the UI thread, the camera on the first. Touching the map closes the
 * info window that is open.
 */
public final class GMapController implements Runnable {
    private CListGMapView mapView;
    private ActionItem request;
    /**
     * Markers from the last rebuild, kept so onMapTouch can hide their info windows; cleared
     * together with the map.
     */
    private ArrayList markers = new ArrayList();
    /**
     * After a fetch exactly one of result and message is set; when both are null, the next run
     * fetches.
     */
    private FeedList result;
    private String message;

    public GMapController(CListGMapView mapView, ActionItem request) {
        this.mapView = mapView;
        this.request = request;
    }

    public void reload() {
        result = null;
        message = null;
        new Thread(this).start();
    }

    public void onMapTouch() {
        for (int i = 0; i < markers.size(); i++) {
            ((Marker) markers.get(i)).hideInfoWindow();
        }
    }

    public final void run() {
        if (result == null && message == null) {
            try {
                FeedList list = AppUtils.fetchMapList(mapView, request.actionParam);
                if (list.status.success) {
                    result = list;
                } else {
                    message = list.status.message;
                }
            } catch (Exception e) {
                // Any exception from the fetch becomes the generic connect-failed string.
                message = mapView.getString(R.string.api_connect_failed);
            }
            // Posting this same object again makes the UI-thread run find a field set and skip the
            // fetch.
            mapView.handler.post(this);
        } else if (message != null) {
            Toast.makeText(mapView, message, Toast.LENGTH_LONG).show();
        } else {
            CListGMapView.getMap(mapView).clear();
            markers.clear();
            for (int i = 0; i < result.feedItems.size(); i++) {
                LocationInfo place = ((FeedItem) result.feedItems.get(i)).info.location;
                if (!place.latitude.equals("") && !place.longitude.equals("")) {
                    LatLng position = new LatLng(Double.parseDouble(place.latitude), Double.parseDouble(place.longitude));
                    markers.add(CListGMapView.getMap(mapView).addMarker(new MarkerOptions().position(position).title(place.name)));
                    // Zoom 14 is applied only for the first marker, when the list size reaches 1.
                    if (markers.size() == 1) {
                        CListGMapView.getMap(mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(position, 14.0F));
                    }
                }
            }
        }
    }
}
