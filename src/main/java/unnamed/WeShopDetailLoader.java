/*
 * Starts the detail page's background loads when its action fires. The detail data task starts
 * when a data listener exists and the settings ask for it. The recommendation task starts when
 * MyApplication.e is false. Both tasks are stored on the page view before they run, and both use
 * one static pool.
 */
package unnamed;

import android.os.Build;

import cn.ralrotra.client3313167.MyApplication;
import cn.ralrotra.client3313167.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class WeShopDetailLoader implements ActionCallback {
	// One pool for every refresh, so its three core threads are made once and reused.
	private static final ThreadPoolExecutor POOL = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
	
	private WeShopDetailPageView pageView;
	
	private WeShopDetailParams params;
	
	public WeShopDetailLoader(WeShopDetailPageView pageView, WeShopDetailParams params) {
		this.pageView = pageView;
		this.params = params;
	}
	
	@Override
	public final void onAction() {
		if ((WeShopDetailPageView.getDataListener(this.pageView) != null) && (this.params.settings.loadDetail == true)) {
			WeShopDetailPageView.setDataTask(this.pageView, new WeShopDetailDataTask(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getDataListener(this.pageView), null, this.params.detailId));
			// From API level 11 the task runs on the shared pool with three core threads; older
			// releases use plain execute.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				WeShopDetailPageView.getDataTask(this.pageView).executeOnExecutor(POOL, new Void[0]);
			} else {
				WeShopDetailPageView.getDataTask(this.pageView).execute(new Void[0]);
			}
		}
		// This check is independent of the first branch, so either task, both or neither may
		// start.
		if (!MyApplication.e) {
			WeShopDetailPageView.setRecommendTask(this.pageView, new WeShopDetailRecommendTask(WeShopDetailPageView.getActivity(this.pageView)));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				WeShopDetailPageView.getRecommendTask(this.pageView).executeOnExecutor(POOL, new Void[0]);
			} else {
				WeShopDetailPageView.getRecommendTask(this.pageView).execute(new Void[0]);
			}
		}
	}
}
