// Stand-in for Google Maps (not on Maven Central, the registry this build uses): the map's controls.
package com.google.android.gms.maps;

public final class UiSettings {
    boolean compass;

    /**
     * This only records the flag and draws no compass, while Google Maps shows or hides one.
     */
    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }
}
