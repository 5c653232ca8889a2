// Stand-in for the Baidu map SDK (not served by any registry): moves the map's centre and zoom.
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void setZoom(int zoom) {
        mapView.zoom = zoom;
    }

    public void setCenter(GeoPoint point) {
        mapView.center = point;
    }

    public void enableClick(boolean enable) {
        mapView.setClickable(enable);
    }

    /** The move is done at once; the message, if any, is sent when it is done. */
    public void animateTo(GeoPoint point, Message done) {
        mapView.center = point;
        if (done != null) {
            done.sendToTarget();
        }
    }
}
