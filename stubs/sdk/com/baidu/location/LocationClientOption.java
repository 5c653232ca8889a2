// Stand-in for the Baidu location SDK (not served by any registry): which provider a
// LocationClient uses and how often it asks.
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;
    int scanSpan = 1000;

    public void setOpenGps(boolean open) {
        openGps = open;
    }

    public void setScanSpan(int millis) {
        scanSpan = millis;
    }
}
