// Stand-in for the Baidu location SDK (not served by any registry). A location is a device: this
// client hands on to Android's LocationManager (GPS when the option opens it, else the network
// provider) and passes each fix to its listeners.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient implements LocationListener {
    private final LocationManager manager;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
        if (started) {
            stop();
            start();
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        manager.requestLocationUpdates(provider(), option.scanSpan, 0, this, Looper.getMainLooper());
    }

    public void stop() {
        started = false;
        manager.removeUpdates(this);
    }

    /** Hands on the last known fix at once; 1 when the client is not started, else 0. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        Location last = manager.getLastKnownLocation(provider());
        if (last != null) {
            onLocationChanged(last);
        }
        return 0;
    }

    @Override
    public void onLocationChanged(Location location) {
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(new BDLocation(location));
        }
    }

    private String provider() {
        return option.openGps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
    }
}
