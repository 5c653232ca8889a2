/*
 * Stores each location fix on main and in AppConfig.location, and uses location events to start
 * the first content load. While main has no config, a fix or a disabled provider starts the load
 * runnable on a new thread, unless loading is already flagged. Once a config exists, fixes only
 * update the stored location.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.ralrotra.client3313167.main;

public final class MainLocationListener implements LocationListener {
    private main owner;

    public MainLocationListener(main owner) {
	super();
	this.owner = owner;
    }

    public final void onLocationChanged(Location location) {
	main.setLocation(this.owner, location);
        // For example, latitude 31.2 and longitude 121.5 give "31.2,121.5".
        AppConfig.location = main.getLocation(this.owner).getLatitude() + "," + main.getLocation(this.owner).getLongitude();
        if(main.getConfig(this.owner) == null) {
            AppUtils.log("locationManager.removeUpdates");
            // Only network-provider fixes unregister this listener; fixes from other providers
            // leave it registered.
            if("network".equals(location.getProvider())) {
                main.getLocationManager(this.owner).removeUpdates(this);
            }

            if(!main.isLoading(this.owner)) {
                AppUtils.log("loadContent 3");
                // Loading is flagged before the thread starts, so a later event sees it and does
                // not start a second load.
                main.setLoading(this.owner, true);
                new Thread(main.getLoadContentRunnable(this.owner)).start();
            }
        }
    }

    public final void onProviderDisabled(String provider) {
	if(main.getConfig(this.owner) == null && !main.isLoading(this.owner)) {
            main.setLoading(this.owner, true);
            new Thread(main.getLoadContentRunnable(this.owner)).start();
        }
    }

    public final void onProviderEnabled(String provider) {
    }

    public final void onStatusChanged(String provider, int status, Bundle extras) {
        // Status changes are only logged; they never start a load.
        switch(status) {
        	case LocationProvider.OUT_OF_SERVICE:{
		    AppUtils.log("GPS", "当前GPS状态为服务区外状态");
		    break;
        	}
            case LocationProvider.TEMPORARILY_UNAVAILABLE: {
                AppUtils.log("GPS", "当前GPS状态为暂停服务状态");
                break;
            }
            case LocationProvider.AVAILABLE: {
                AppUtils.log("GPS", "当前GPS状态为可见状态");
                break;
            }
        }
    }
}
