// Stand-in for the Baidu map SDK (not served by any registry): markers that report taps. A tap
// on the map at a marker's point reports that marker's index; a tap elsewhere reports none.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<T extends OverlayItem> extends Overlay {
    private final List<T> items = new ArrayList<>();
    private final MapView mapView;

    public ItemizedOverlay(Drawable marker, MapView mapView) {
        this.mapView = mapView;
    }

    public void addItem(List<T> list) {
        items.addAll(list);
        mapView.refresh();
    }

    protected boolean onTap(int index) {
        return false;
    }

    public boolean onTap(GeoPoint point, MapView view) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPoint().equals(point)) {
                return onTap(i);
            }
        }
        return false;
    }
}
