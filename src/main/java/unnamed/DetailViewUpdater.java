/*
 * Copies the shop detail record held by WeShopAroundDetailView into its name, logo, hours,
 * description, address, phone, web page, remark and badge views and into the activity header. It
 * touches views, so it must run on the UI thread, and it does nothing while the detail is null.
 * Each text field is compared with the empty string, so every one must be non-null; an empty field
 * either keeps the view's current content or shows a fallback.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopAroundDetailView;

public final class DetailViewUpdater implements Runnable {
	private WeShopAroundDetailView view;

	public DetailViewUpdater(WeShopAroundDetailView detailView) {
		this.view = detailView;
	}

	@Override
	public final void run() {
		if (WeShopAroundDetailView.getDetail(this.view) != null) {
			// A non-empty name fills both the name view and the header; an empty one only sets a
			// fallback title from resources.
			if (!WeShopAroundDetailView.getDetail(this.view).name
					.equals("")) {
				WeShopAroundDetailView.getNameView(this.view)
						.setText(WeShopAroundDetailView.getDetail(this.view).name);
				WeShopAroundDetailView.getActivity(this.view).setHeader(
						WeShopAroundDetailView.getDetail(this.view).name, null);
			} else {
				WeShopAroundDetailView.getActivity(this.view).setTitle(2131165703);
			}
			if (!WeShopAroundDetailView.getDetail(this.view).imageUrl
					.equals(""))
				WeShopAroundDetailView.getActivity(this.view).imageLoader.loadImage(
						WeShopAroundDetailView.getActivity(this.view),
						WeShopAroundDetailView.getDetail(this.view).imageUrl,
						WeShopAroundDetailView.getLogoView(this.view), 70, 70, "", 0);
			// Example: "9:00-21:00" is shown after the hours label, and an empty value shows the
			// label followed by a "none yet" text.
			if (!WeShopAroundDetailView.getDetail(this.view).openHours
					.equals(""))
				WeShopAroundDetailView.getHoursView(this.view)
						.setText(
								"营业时间: "
										+ WeShopAroundDetailView.getDetail(this.view).openHours);
			else {

				WeShopAroundDetailView.getHoursView(this.view)
						.setText("营业时间: 暂无");
			}
			// An empty description, address or remark leaves its view unchanged rather than
			// clearing it.
			if (!WeShopAroundDetailView.getDetail(this.view).description
					.equals(""))
				WeShopAroundDetailView.getDescriptionView(this.view)
						.setText(WeShopAroundDetailView.getDetail(this.view).description);
			if (!WeShopAroundDetailView.getDetail(this.view).address
					.equals(""))
				WeShopAroundDetailView.getAddressView(this.view)
						.setText(WeShopAroundDetailView.getDetail(this.view).address);
			if (!WeShopAroundDetailView.getDetail(this.view).phone
					.equals(""))
				WeShopAroundDetailView.getPhoneView(this.view)
						.setText(WeShopAroundDetailView.getDetail(this.view).phone);
			else {
				WeShopAroundDetailView.getPhoneView(this.view)
						.setText(2131165705);
			}
			if (!WeShopAroundDetailView.getDetail(this.view).pageUrl
					.equals(""))
				WeShopAroundDetailView.getWebView(this.view).loadUrl(
						WeShopAroundDetailView.getDetail(this.view).pageUrl);
			if (!WeShopAroundDetailView.getDetail(this.view).remark
					.equals(""))
				WeShopAroundDetailView.getRemarkView(this.view)
						.setText(
								WeShopAroundDetailView.getDetail(this.view).remark);
			// Type 1 sets the badge text and colour without changing its visibility; any other
			// value hides the badge but keeps its space, since INVISIBLE is used rather than GONE.
			switch (WeShopAroundDetailView.getDetail(this.view).discountType) {
			default:
				WeShopAroundDetailView.getBadgeView(this.view).setVisibility(View.INVISIBLE);
				break;
			case 1:
				WeShopAroundDetailView.getBadgeView(this.view).setText("折");
				WeShopAroundDetailView.getBadgeView(this.view)
						.setBackgroundColor(
								this.view.getResources().getColor(
										2131230808));
				break;
			}

		}
	}
}
