// Stand-in for Google Maps (not on Maven Central, the registry this build uses): keeps the markers, the camera, the
// my-location layer and the one info window shown at a time.
package com.google.android.gms.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final ViewGroup mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private InfoWindowAdapter adapter;
    private Marker shown;
    private View window;
    private CameraUpdate camera;
    private boolean myLocation;

    GoogleMap(ViewGroup mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, mapView, options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        showInfoWindow(null);
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Only records the flag, with no permission check, unlike Google Maps, which throws
     * SecurityException when location permission is missing.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocation = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only stores the update, so nothing moves, unlike Google Maps, which animates the camera to
     * it.
     */
    public void animateCamera(CameraUpdate update) {
        camera = update;
    }

    /** Called by Marker: shows the marker's window in place of the one shown, or none for null. */
    public void showInfoWindow(Marker marker) {
        if (window != null) {
            mapView.removeView(window);
        }
        shown = marker;
        window = null;
        if (marker == null) {
            return;
        }
        window = adapter == null ? null : adapter.getInfoWindow(marker);
        if (window == null && adapter != null) {
            window = adapter.getInfoContents(marker);
        }
        if (window == null) {
            window = new TextView(mapView.getContext());
            ((TextView) window).setText(marker.getTitle());
        }
        if (window.getParent() != null) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        mapView.addView(window);
    }

    public boolean isInfoWindowOf(Marker marker) {
        return shown == marker;
    }
}
