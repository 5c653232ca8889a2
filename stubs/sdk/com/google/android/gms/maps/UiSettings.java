// Stand-in for Google Maps (not served by any registry): the map's controls.
package com.google.android.gms.maps;

public final class UiSettings {
    boolean compass;

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }
}
