/*
 * Backs the address list with the result the view holds when the adapter is created. getView
 * reuses rows of the platform's two-line layout and gives each row a listener for its address.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.view.WeShopReceiverAddressMgtView;

/**
 * One row an address: receiver and phone, then the region; a tap changes it. Before the list is
 * loaded there is none.
 */
public final class AddressMgtAdapter extends BaseAdapter {
    private WeShopReceiverAddressMgtView view;
    private BaseActivity activity;

    private AddressListResult list;

    public AddressMgtAdapter(WeShopReceiverAddressMgtView view, BaseActivity activity) {
        this.view = view;
        this.activity = activity;
        // The reference is taken once, so a new result object set on the view later is not seen by
        // this adapter.
        this.list = WeShopReceiverAddressMgtView.getAddressList(view);
    }

    public final int getCount() {
        // A null result gives zero rows.
        return list == null ? 0 : list.addresses.size();
    }

    public final Object getItem(int position) {
        return list.addresses.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            row = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ReceiverInfo address = (ReceiverInfo) getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(address.name + "  " + address.phone);
        ((TextView) row.findViewById(android.R.id.text2)).setText(address.region + "  " + address.postcode);
        // A new listener is set on every bind, so a recycled row opens the address it now shows.
        row.setOnClickListener(new AddressMgtRowClickListener(activity, address));
        return row;
    }
}
