/*
 * The same instance runs twice on failure: first on a worker thread with message null, then
 * reposted to the UI handler carrying the failure text.
 */
package unnamed;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.CListMapView;

/**
 * Loads the places of the map on a worker thread; the markers are then put on the map on the UI
 * thread, or, when nothing came, the reason is shown there.
 */
public final class MapListLoadTask implements Runnable {
    private CListMapView mapView;
    private String message;

    public MapListLoadTask(CListMapView mapView) {
        this.mapView = mapView;
    }

    public final void run() {
        // A set message means this is the second run, on the UI thread, which only shows the text.
        if (message != null) {
            CListMapView.getActivity(mapView).showMessage(message);
            return;
        }
        try {
            FeedList list = AppUtils.fetchMapList(CListMapView.getActivity(mapView), CListMapView.getRequest(mapView).actionParam);
            // A successful status with zero places still counts as a failure and shows the
            // server's message.
            if (list.status.success && list.feedItems.size() > 0) {
                CListMapView.setListResult(mapView, list);
                CListMapView.getUiHandler(mapView).post(new MapInitTask(mapView));
                return;
            }
            message = list.status.message;
        } catch (Exception e) {
            // Any exception is reported with the generic connection-failed text.
            message = CListMapView.getActivity(mapView).getString(R.string.api_connect_failed);
        }
        // Reached only on failure. Posting this instance carries the stored message over to the UI
        // thread.
        CListMapView.getUiHandler(mapView).post(this);
    }
}
