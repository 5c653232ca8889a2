// Stand-in for Google Maps (not on Maven Central, the registry this build uses): what a new marker shows and where.
package com.google.android.gms.maps.model;

/**
 * Holds only a title and a position, without the snippet, icon and other settings of Google Maps'
 * MarkerOptions.
 */
public final class MarkerOptions {
    LatLng position;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
