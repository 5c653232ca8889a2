// Stand-in for Google Maps (not on Maven Central, the registry this build uses). A marker is a small view on the map
// (its content description is its title); tapping it shows its info window, which the map's
// InfoWindowAdapter builds.
package com.google.android.gms.maps.model;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;

/**
 * Shows a red square, not a pin icon.
 */
public final class Marker implements View.OnClickListener {
    private final GoogleMap map;
    private final MarkerOptions options;
    private final View view;

    public Marker(GoogleMap map, ViewGroup mapView, MarkerOptions options) {
        this.map = map;
        this.options = options;
        view = new View(mapView.getContext());
        view.setBackgroundColor(Color.RED);
        view.setContentDescription(options.title);
        view.setOnClickListener(this);
        // The square sits at the map's top-left whatever its position, while Google Maps draws a
        // marker at its LatLng.
        mapView.addView(view, new ViewGroup.LayoutParams(24, 24));
    }

    public String getTitle() {
        return options.title;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        if (isInfoWindowShown()) {
            map.showInfoWindow(null);
        }
    }

    public boolean isInfoWindowShown() {
        return map.isInfoWindowOf(this);
    }

    public void remove() {
        ((ViewGroup) view.getParent()).removeView(view);
    }

    @Override
    public void onClick(View clicked) {
        showInfoWindow();
    }
}
