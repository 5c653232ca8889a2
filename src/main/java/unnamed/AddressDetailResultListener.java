/*
 * Fills the address detail form from an activity result. When the request and result codes match,
 * it stores the returned receiver record on the view and copies its region parts, name, phone and
 * postcode into the edit boxes.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3313167.view.WeShopReceiverAddressDetailView;

public final class AddressDetailResultListener implements ActivityResultCallback {
	private WeShopReceiverAddressDetailView view;
	
	public AddressDetailResultListener(WeShopReceiverAddressDetailView view) {
		this.view = view;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other code pair is ignored. data must hold a serializable ReceiverInfo under that
		// key, or the cast and the field reads fail.
		if (requestCode == 60234 && resultCode == 10001) {
			ReceiverInfo address = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
			WeShopReceiverAddressDetailView.setReceiverInfo(view, address);
			
			// region is stored as space-separated parts
			String[] regions = address.region.split(" ");
			// The region needs at least four space-separated parts, or indexing throws; for
			// example, a region of four words fills province, city, district and street in that
			// order.
			WeShopReceiverAddressDetailView.getProvinceEdit(view).setText(regions[0]);
			WeShopReceiverAddressDetailView.getCityEdit(view).setText(regions[1]);
			WeShopReceiverAddressDetailView.getDistrictEdit(view).setText(regions[2]);
			WeShopReceiverAddressDetailView.getStreetEdit(view).setText(regions[3]);
			WeShopReceiverAddressDetailView.getNameEdit(view).setText(address.name);
			WeShopReceiverAddressDetailView.getPhoneEdit(view).setText(address.phone);
			WeShopReceiverAddressDetailView.getPostcodeEdit(view).setText(address.postcode);
		}
	}
}
