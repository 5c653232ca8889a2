package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.CListGMapView;

public final class MapViewClickListener
  implements View.OnClickListener
{
  final CListGMapView mapView;

  public MapViewClickListener(CListGMapView paramCListGMapView)
  {
    this.mapView = paramCListGMapView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Posts the toggle through the view's handler instead of running it inside the click callback.
    this.mapView.handler.post(new MyLocationToggler(this));
  }
}
