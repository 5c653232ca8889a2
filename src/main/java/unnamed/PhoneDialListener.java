/*
 * Opens the dialer prefilled with the shop's phone number when tapped; the info object's phone
 * must be non-null.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3313167.view.WeShopAroundDetailView;

public final class PhoneDialListener implements View.OnClickListener {
	private DetailInfo info;
	private WeShopAroundDetailView detailView;

	public PhoneDialListener(WeShopAroundDetailView detailView, DetailInfo info) {
		this.detailView = detailView;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		// An empty number does nothing; example: "12345" becomes the Uri "tel:12345", and DIAL
		// only prefills the number, never places the call.
		if (!this.info.phone.equals("")) {
			Intent callIntent = new Intent("android.intent.action.DIAL", Uri
					.parse("tel:" + this.info.phone));
			callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			WeShopAroundDetailView.getActivity(this.detailView).startActivity(
					callIntent);
		}
	}
}
