/*
 * Checks the seven fields in order: province, city, district, street, name, phone and postcode. It
 * stops at the first bad one with a toast, and starts the saving thread only when all of them
 * pass.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopReceiverAddressDetailView;

/**
 * Saves the form once every field is filled in; the four parts of the region take no spaces.
 */
public final class AddressDetailSaveClickListener implements View.OnClickListener {
    final WeShopReceiverAddressDetailView view;

    public AddressDetailSaveClickListener(WeShopReceiverAddressDetailView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        EditText[] fields = {WeShopReceiverAddressDetailView.getProvinceEdit(view), WeShopReceiverAddressDetailView.getCityEdit(view),
                WeShopReceiverAddressDetailView.getDistrictEdit(view), WeShopReceiverAddressDetailView.getStreetEdit(view),
                WeShopReceiverAddressDetailView.getNameEdit(view), WeShopReceiverAddressDetailView.getPhoneEdit(view),
                WeShopReceiverAddressDetailView.getPostcodeEdit(view)};
        for (int i = 0; i < fields.length; i++) {
            String text = fields[i].getText().toString();
            // A field of only spaces counts as empty. The first four also fail on any inner space,
            // since the save task joins them with single spaces, so "San Jose" as a city is
            // refused while a name with a space passes.
            if (text.trim().length() == 0 || i < 4 && text.contains(" ")) {
                Toast.makeText(WeShopReceiverAddressDetailView.getContext(view), R.string.address_incomplete, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        new Thread(new AddressDetailSaveTask(this)).start();
    }
}
