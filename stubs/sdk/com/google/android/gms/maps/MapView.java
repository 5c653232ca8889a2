// Stand-in for Google Maps (not on Maven Central, the registry this build uses). A map is a renderer and is not rebuilt:
// this view holds the markers' views and the info window that is shown.
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Lacks the lifecycle methods, such as onCreate, that Google Maps' MapView has.
 */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoogleMap getMap() {
        return map;
    }
}
