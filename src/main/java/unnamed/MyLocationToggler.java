/*
 * Flips the map view's my-location layer together with its compass and location-button background.
 * Turning it on also sends the user to the system location settings when GPS is off. With GPS on,
 * it may animate the camera to the last known location. The map view's stored flag decides the
 * direction, and each branch stores the new state.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3313167.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MyLocationToggler
  implements Runnable
{
  private LocationButtonClickListener listener;

  MyLocationToggler(LocationButtonClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    // The stored flag, not a query of the map, decides whether this call turns the layer off or
    // on.
    if (CListGMapView.isMyLocationOn(this.listener.mapView))
    {
      CListGMapView.getMap(this.listener.mapView).setMyLocationEnabled(false);
      CListGMapView.getLocationButton(this.listener.mapView).setBackgroundResource(2130837788);
      CListGMapView.getMap(this.listener.mapView).getUiSettings().setCompassEnabled(false);
      CListGMapView.setMyLocationOn(this.listener.mapView, false);
    }
    else
    {
      CListGMapView.getMap(this.listener.mapView).setMyLocationEnabled(true);
      CListGMapView.getLocationButton(this.listener.mapView).setBackgroundResource(2130837789);
      CListGMapView.getMap(this.listener.mapView).getUiSettings().setCompassEnabled(true);
      CListGMapView.setMyLocationOn(this.listener.mapView, true);
      if (!CListGMapView.isGpsEnabled(this.listener.mapView))
      {
        // On this path the layer is already enabled and the flag is on before the settings screen
        // opens, and the camera is not moved.
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        this.listener.mapView.startActivity(intent);
      }
      else if ((CListGMapView.getApiClient(this.listener.mapView) != null) && (CListGMapView.getApiClient(this.listener.mapView).isConnected()) && (CListGMapView.getApiClient(this.listener.mapView).getLastLocation() != null))
      {
        // The camera recentres at zoom 14 only when the client exists, is connected and has a
        // location; otherwise the layer is enabled without recentring.
        CListGMapView.getMap(this.listener.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CListGMapView.getApiClient(this.listener.mapView).getLastLocation().getLatitude(), CListGMapView.getApiClient(this.listener.mapView).getLastLocation().getLongitude()), 14.0F));
      }
    }
  }
}
