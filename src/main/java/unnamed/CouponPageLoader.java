/*
 * Loads one page of twenty coupons for the page number the activity holds and merges it into the
 * activity's coupon list. The result object, current page, page count, the list view's lastPage
 * flag and the coupon list are all shared activity state that this background run writes. Page one
 * replaces the list, later pages append to it, and any otherCoupons are appended after that. It
 * then posts a refresh or the empty-state runnable; a failed status or an exception only logs.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3313167.MyCouponActivity;

public final class CouponPageLoader implements Runnable {
	final MyCouponActivity activity;

	public CouponPageLoader(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			MyCouponActivity.setCouponResult(
					this.activity,
					new CouponListResult(HttpClient.request(
							MyCouponActivity.getContext(this.activity),
							AppConfig.getServerUrl(
									MyCouponActivity.getContext(this.activity),
									"")
									+ "/weshop/coupon/wsusercouponlist.json?"
									+ "&CurrentPage="
									+ MyCouponActivity.getCurrentPage(this.activity)
									+ "&PageSize=" + 20
									+ AppConfig.getCommonParams(MyCouponActivity
											.getContext(this.activity)),
							0, true, false)));
			if (MyCouponActivity.getCouponResult(this.activity).status.success) {
				// Paging fields change only when the server sends pageInfo; without it the
				// previous page and count stay.
				if (MyCouponActivity.getCouponResult(this.activity).pageInfo != null) {
					MyCouponActivity.setCurrentPage(
							this.activity,
							MyCouponActivity.getCouponResult(this.activity).pageInfo.currentPage);
					MyCouponActivity.setPageCount(
							this.activity,
							MyCouponActivity.getCouponResult(this.activity).pageInfo.pageCount);
				}
				// Example: page 3 of 3 sets lastPage true, and page 2 of 3 sets it false.
				if (MyCouponActivity.getCurrentPage(this.activity) == MyCouponActivity
						.getPageCount(this.activity))
					MyCouponActivity.getListView(this.activity).lastPage = true;
				else {
					MyCouponActivity.getListView(this.activity).lastPage = false;
				}

				if (MyCouponActivity.getCurrentPage(this.activity) > 1) {
					MyCouponActivity.getCoupons(this.activity).addAll(
							MyCouponActivity.getCouponResult(this.activity).coupons);
				} else {
					MyCouponActivity.setCoupons(
							this.activity,
							MyCouponActivity.getCouponResult(this.activity).coupons);
				}

				if (MyCouponActivity.getCouponResult(this.activity).otherCoupons != null && MyCouponActivity.getCouponResult(this.activity).otherCoupons
						.size() > 0)
					MyCouponActivity.getCoupons(this.activity).addAll(
							MyCouponActivity.getCouponResult(this.activity).otherCoupons);

				if (MyCouponActivity.getCoupons(this.activity) != null
						&& MyCouponActivity.getCoupons(this.activity).size() > 0) {
					MyCouponActivity.getHandler(this.activity).post(
							new CouponListUpdateRunnable(this));
				} else {
					MyCouponActivity.getHandler(this.activity).post(
							new CouponEmptyStateRunnable(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
