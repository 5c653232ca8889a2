/*
 * Runs on the thread the save listener starts. It copies the form into a new ReceiverInfo that
 * keeps the existing id, sends it URL-encoded to the save endpoint and stores the ID returned. A
 * failure shows the error dialog on the UI thread; success sets the result and finishes the
 * activity.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopReceiverAddressDetailView;

import java.net.URLEncoder;

/**
 * Sends the form; on success the screen closes with the saved address.
 */
final class AddressDetailSaveTask implements Runnable {
    final AddressDetailSaveClickListener parent;

    AddressDetailSaveTask(AddressDetailSaveClickListener parent) {
        this.parent = parent;
    }

    public final void run() {
        WeShopReceiverAddressDetailView view = parent.view;
        BaseActivity activity = WeShopReceiverAddressDetailView.getActivity(view);
        ReceiverInfo info = new ReceiverInfo();
        info.id = WeShopReceiverAddressDetailView.getReceiverInfo(view).id;
        // The region parts are joined with single spaces: "A", "B", "C" and "D" give "A B C D".
        info.region = WeShopReceiverAddressDetailView.getProvinceEdit(view).getText() + " " + WeShopReceiverAddressDetailView.getCityEdit(view).getText() + " "
                + WeShopReceiverAddressDetailView.getDistrictEdit(view).getText() + " " + WeShopReceiverAddressDetailView.getStreetEdit(view).getText();
        info.name = WeShopReceiverAddressDetailView.getNameEdit(view).getText().toString();
        info.phone = WeShopReceiverAddressDetailView.getPhoneEdit(view).getText().toString();
        info.postcode = WeShopReceiverAddressDetailView.getPostcodeEdit(view).getText().toString();
        StatusResult status;
        try {
            JsonNode node = AppUtils.fetch(activity, "/weshop/user/WsReceiverSave.json", "ID=" + info.id + "&Region=" + URLEncoder.encode(info.region)
                    + "&Name=" + URLEncoder.encode(info.name) + "&Phone=" + URLEncoder.encode(info.phone) + "&Postcode=" + URLEncoder.encode(info.postcode));
            status = new StatusResult(node.getValue("StatusInfo"));
            // A missing ID becomes 0.
            info.id = node.optInt("ID");
        } catch (Exception e) {
            // Any exception, from the request or from parsing, replaces the status with one built
            // from "{}" and given the connection-failed message.
            status = new StatusResult("{}");
            status.message = activity.getString(R.string.api_connect_failed);
        }
        if (!status.success) {
            activity.runOnUiThread(new AddressDetailErrorDialog(this, status));
            return;
        }
        // Result 10001 is used when the view was opened as the first address and 10003 otherwise;
        // the caller gets the saved info under "ReceiverInfo".
        activity.setResult(WeShopReceiverAddressDetailView.isFirst(view) ? 10001 : 10003, new Intent().putExtra("ReceiverInfo", info));
        activity.finish();
    }
}
