/*
 * Shows the user's receiver addresses as a list with an add button, and keeps a loading dialog
 * ready. The constructor puts its own result callback on the activity. It then posts list setup to
 * the UI thread through the handler and starts a background thread that loads the addresses. The
 * helper tasks share the view's state through the static accessors. addressList stays null until
 * setAddressList is called.
 */
package cn.ralrotra.client3313167.view;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import unnamed.AddressListResult;
import unnamed.AddressMgtInitTask;
import unnamed.AddressMgtLoadTask;
import unnamed.AddressMgtResultListener;
import unnamed.LoadingDialog;

/**
 * The user's receiver addresses; an address is added or changed on the detail screen (type 211).
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
    private BaseActivity activity;
    /**
     * A Handler built without a Looper binds to the looper of the thread running the constructor,
     * and background work posts its UI changes through it.
     */
    private Handler handler = new Handler();
    private Dialog loadingDialog;
    private View addButton;
    private ListView listView;
    private AddressListResult addressList;

    public WeShopReceiverAddressMgtView(BaseActivity activity) {
        super(activity);
        setOrientation(VERTICAL);
        this.activity = activity;
        inflate(activity, R.layout.weshop_address_mgt, this);
        addButton = findViewById(R.id.addressAdd);
        listView = (ListView) findViewById(R.id.addressList);
        loadingDialog = LoadingDialog.create(activity);
        activity.resultCallback = new AddressMgtResultListener(this);
        // bindList only posts its task, so the task runs after the constructor returns, while
        // refreshList starts a thread at once; this code does not fix which of the two finishes
        // first.
        bindList(this);
        refreshList(this);
    }

    public static BaseActivity getContext(WeShopReceiverAddressMgtView v) {
        return v.activity;
    }

    public static Handler getHandler(WeShopReceiverAddressMgtView v) {
        return v.handler;
    }

    public static Dialog getLoadingDialog(WeShopReceiverAddressMgtView v) {
        return v.loadingDialog;
    }

    public static View getAddButton(WeShopReceiverAddressMgtView v) {
        return v.addButton;
    }

    public static ListView getListView(WeShopReceiverAddressMgtView v) {
        return v.listView;
    }

    public static AddressListResult getAddressList(WeShopReceiverAddressMgtView v) {
        return v.addressList;
    }

    public static void setAddressList(WeShopReceiverAddressMgtView v, AddressListResult list) {
        v.addressList = list;
    }

    public static void bindList(WeShopReceiverAddressMgtView v) {
        v.handler.post(new AddressMgtInitTask(v));
    }

    public static void refreshList(WeShopReceiverAddressMgtView v) {
        // Every call starts a fresh thread, so repeated refreshes run their loads concurrently.
        new Thread(new AddressMgtLoadTask(v)).start();
    }
}
