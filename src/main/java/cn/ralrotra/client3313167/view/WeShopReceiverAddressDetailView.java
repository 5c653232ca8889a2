/*
 * Builds one receiver-address form inside the activity, records whether it was opened as an
 * order's first address, wires the save button and puts its own result callback on the activity.
 * Listener classes reach the form's state only through the static accessors, which take the view
 * as their argument. The seven field getters look their EditText up by id on every call, so the
 * form keeps no references to its fields. The ReceiverInfo being edited can be swapped out
 * wholesale with setReceiverInfo. When the opening intent carries "IsModify", the constructor
 * feeds that intent straight into the callback it just registered.
 */
package cn.ralrotra.client3313167.view;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import unnamed.AddressDetailResultListener;
import unnamed.AddressDetailSaveClickListener;
import unnamed.ReceiverInfo;

/**
 * The form of one receiver address. Saving closes with result 10001 and the saved "ReceiverInfo"
 * when it was asked for as the first address of an order ("IsFirst"), else with 10003.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {
    private BaseActivity activity;
    /**
     * Starts as an empty ReceiverInfo, so a new address has an object to fill even if
     * setReceiverInfo is never called.
     */
    private ReceiverInfo receiverInfo = new ReceiverInfo();
    private boolean first;

    public WeShopReceiverAddressDetailView(BaseActivity activity, Intent intent) {
        super(activity);
        setOrientation(VERTICAL);
        this.activity = activity;
        first = intent.getBooleanExtra("IsFirst", false);
        // Inflation must come before the findViewById on the next line and before any field
        // getter, since they all search this layout.
        inflate(activity, R.layout.weshop_address_detail, this);
        findViewById(R.id.addressSave).setOnClickListener(new AddressDetailSaveClickListener(this));
        // Replaces whatever callback the activity held before; it must be set before the next
        // lines, which call it.
        activity.resultCallback = new AddressDetailResultListener(this);
        if (intent.getBooleanExtra("IsModify", false)) {
            // The intent that opened this screen is handed to the callback just set, as though a
            // result with request 60234 and result 10001 had come back.
            activity.resultCallback.onActivityResult(60234, 10001, intent);
        }
    }

    public static Context getContext(WeShopReceiverAddressDetailView v) {
        return v.activity;
    }

    public static BaseActivity getActivity(WeShopReceiverAddressDetailView v) {
        return v.activity;
    }

    public static boolean isFirst(WeShopReceiverAddressDetailView v) {
        return v.first;
    }

    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView v) {
        return v.receiverInfo;
    }

    public static void setReceiverInfo(WeShopReceiverAddressDetailView v, ReceiverInfo info) {
        v.receiverInfo = info;
    }

    /**
     * Each field getter runs findViewById on every call, so it reads the view currently in the
     * inflated layout rather than a cached reference.
     */
    public static EditText getProvinceEdit(WeShopReceiverAddressDetailView v) {
        return (EditText) v.findViewById(R.id.addressProvince);
    }

    public static EditText getCityEdit(WeShopReceiverAddressDetailView v) {
        return (EditText) v.findViewById(R.id.addressCity);
    }

    public static EditText getDistrictEdit(WeShopReceiverAddressDetailView v) {
        return (EditText) v.findViewById(R.id.addressDistrict);
    }

    public static EditText getStreetEdit(WeShopReceiverAddressDetailView v) {
        return (EditText) v.findViewById(R.id.addressStreet);
    }

    public static EditText getNameEdit(WeShopReceiverAddressDetailView v) {
        return (EditText) v.findViewById(R.id.addressName);
    }

    public static EditText getPhoneEdit(WeShopReceiverAddressDetailView v) {
        return (EditText) v.findViewById(R.id.addressPhone);
    }

    public static EditText getPostcodeEdit(WeShopReceiverAddressDetailView v) {
        return (EditText) v.findViewById(R.id.addressPostcode);
    }
}
