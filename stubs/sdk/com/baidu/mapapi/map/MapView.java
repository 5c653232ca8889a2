// Stand-in for the Baidu map SDK (not served by any registry). A map is a renderer and is not
// rebuilt: this view keeps its overlays, its child views (laid out at the top left), its centre
// and zoom, and stops drawing while paused.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
    private final List<Overlay> overlays = new ArrayList<>();
    private final MapController controller = new MapController(this);
    GeoPoint center = new GeoPoint(0, 0);
    int zoom = 12;
    boolean zoomControls;

    public MapView(Context context) {
        super(context);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public final GeoPoint point;
        public final int align;

        public LayoutParams(int width, int height, GeoPoint point, int align) {
            super(width, height);
            this.point = point;
            this.align = align;
        }
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public void setBuiltInZoomControls(boolean on) {
        zoomControls = on;
    }

    public void refresh() {
        invalidate();
    }

    public void onPause() {
        setWillNotDraw(true);
    }

    public void onResume() {
        setWillNotDraw(false);
    }

    public void destroy() {
        overlays.clear();
        removeAllViews();
    }

    public void onSaveInstanceState(Bundle state) {
        state.putInt("map_lat", center.getLatitudeE6());
        state.putInt("map_lon", center.getLongitudeE6());
        state.putInt("map_zoom", zoom);
    }

    public void onRestoreInstanceState(Bundle state) {
        center = new GeoPoint(state.getInt("map_lat"), state.getInt("map_lon"));
        zoom = state.getInt("map_zoom", zoom);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        measureChildren(widthSpec, heightSpec);
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * Every child goes to the top left at its measured size in this stub, which ignores the point
     * and align in its LayoutParams, unlike the Baidu MapView, which places such a child at its
     * map point.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }
}
