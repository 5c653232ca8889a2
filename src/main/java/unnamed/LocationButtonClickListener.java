/*
 * Handles the my-location button of a CListGMapView by queuing a MyLocationToggler that holds this
 * listener and, through it, the map view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.CListGMapView;

public final class LocationButtonClickListener
  implements View.OnClickListener
{
  final CListGMapView mapView;

  public LocationButtonClickListener(CListGMapView view)
  {
    this.mapView = view;
  }

  @Override
  public final void onClick(View button)
  {
    // Posts the toggle through the view's handler instead of running it inside the click callback.
    this.mapView.handler.post(new MyLocationToggler(this));
  }
}
