// Stand-in for the Baidu map SDK (not served by any registry): the user's position on the map,
// with or without the compass.
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {
    private final MapView mapView;
    private LocationData data;
    private boolean compass;

    public MyLocationOverlay(MapView mapView) {
        this.mapView = mapView;
    }

    public void enableCompass() {
        compass = true;
    }

    public void disableCompass() {
        compass = false;
    }

    public void setData(LocationData data) {
        this.data = data;
        mapView.refresh();
    }
}
