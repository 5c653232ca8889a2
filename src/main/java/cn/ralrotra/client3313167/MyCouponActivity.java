/*
 * Shows the user's coupons in an XListView whose header is a button opening a draw dialog, and
 * does every network step on its own worker thread: CouponPageLoader or CouponListLoader fill the
 * shared coupons list, CouponAcceptTask and CouponRejectTask answer offers, and CouponDrawTask
 * draws by key. The workers and listeners reach this activity's private state only through the
 * static accessors. getHandler hands them the CouponHandler built on the UI thread, so messages
 * sent to it are handled there. refreshList must run on the UI thread after a loader has grown
 * coupons and set currentPage; reload switches the list to a single load with no further page.
 */
package cn.ralrotra.client3313167;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3313167.component.XListView;
import unnamed.CouponAcceptTask;
import unnamed.CouponData;
import unnamed.CouponDialogDismissListener;
import unnamed.CouponDrawClickListener;
import unnamed.CouponDrawTask;
import unnamed.CouponHandler;
import unnamed.CouponListListener;
import unnamed.CouponListLoader;
import unnamed.CouponListResult;
import unnamed.CouponPageLoader;
import unnamed.CouponRejectTask;
import unnamed.CouponSubmitListener;
import unnamed.DismissDialogListener;
import unnamed.LoadingDialog;
import unnamed.MyCouponItemClickListener;
import unnamed.MyCouponListAdapter;

/**
 * The user's coupons, a page of 20 at a time with the offers waiting for an answer; a coupon can
 * be drawn by its key.
 */
public class MyCouponActivity extends BaseActivity {
    /**
     * Created in onCreate on the UI thread, so messages the worker threads send through getHandler
     * are handled on that thread.
     */
    private CouponHandler handler;
    private Dialog progressDialog;
    private XListView listView;
    private View emptyView;
    private MyCouponListAdapter adapter;
    private ArrayList coupons = new ArrayList();
    private CouponListResult couponResult;
    /**
     * Both start at 1 and change only through setCurrentPage and setPageCount.
     */
    private int currentPage = 1;
    private int pageCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new CouponHandler(this);
        progressDialog = LoadingDialog.create(this);
        // The base layout's children are replaced; inflating unattached and then adding keeps
        // content as the layout's own root, so the lookups below are scoped to it.
        mainLayout.removeAllViews();
        View content = getLayoutInflater().inflate(R.layout.mycoupon, mainLayout, false);
        mainLayout.addView(content);
        listView = (XListView) content.findViewById(R.id.couponList);
        emptyView = content.findViewById(R.id.couponEmpty);
        Button draw = new Button(this);
        draw.setText(R.string.coupon_draw);
        draw.setOnClickListener(new CouponDrawClickListener(this));
        // The draw button is a non-selectable header, so list positions are one ahead of adapter
        // positions.
        listView.addHeaderView(draw, null, false);
        listView.setOnItemClickListener(new MyCouponItemClickListener(this));
        CouponListListener listener = new CouponListListener(this);
        listView.setLoadMoreListener(listener);
        // One CouponListListener serves both the list's load-more and the base activity's
        // refreshCallback, so a refresh and a scroll to the bottom go through the same object.
        refreshCallback = listener;
        // The first load starts at once on a worker thread; the list keeps its inflated state
        // until refreshList runs.
        loadCoupons(this);
    }

    /**
     * Static accessors through which the listener and task classes reach the private fields; they
     * add no synchronization of their own.
     */
    public static Context getContext(MyCouponActivity a) {
        return a;
    }

    public static Handler getHandler(MyCouponActivity a) {
        return a.handler;
    }

    public static Dialog getProgressDialog(MyCouponActivity a) {
        return a.progressDialog;
    }

    public static XListView getListView(MyCouponActivity a) {
        return a.listView;
    }

    public static View getEmptyView(MyCouponActivity a) {
        return a.emptyView;
    }

    public static ArrayList getCoupons(MyCouponActivity a) {
        return a.coupons;
    }

    public static void setCoupons(MyCouponActivity a, ArrayList coupons) {
        a.coupons = coupons;
    }

    public static CouponListResult getCouponResult(MyCouponActivity a) {
        return a.couponResult;
    }

    public static void setCouponResult(MyCouponActivity a, CouponListResult result) {
        a.couponResult = result;
    }

    public static int getCurrentPage(MyCouponActivity a) {
        return a.currentPage;
    }

    public static void setCurrentPage(MyCouponActivity a, int page) {
        a.currentPage = page;
    }

    public static int getPageCount(MyCouponActivity a) {
        return a.pageCount;
    }

    public static void setPageCount(MyCouponActivity a, int count) {
        a.pageCount = count;
    }

    /**
     * Each call starts a fresh thread; nothing here waits for an earlier load to finish.
     */
    public static void loadCoupons(MyCouponActivity a) {
        new Thread(new CouponPageLoader(a)).start();
    }

    /**
     * The list shows a copy of the coupons, which the loader keeps adding to; a later page keeps
     * the scroll position.
     */
    public static void refreshList(MyCouponActivity a) {
        // For example, with currentPage 3 and row 40 at the top, the rebuilt list is set back to
        // row 40; on page 1 it starts at the top.
        int first = a.currentPage > 1 ? a.listView.getFirstVisiblePosition() : 0;
        // The adapter is rebuilt on every call rather than notified, which is why the position is
        // read first and restored by setSelection.
        a.adapter = new MyCouponListAdapter(a, a, new ArrayList(a.coupons));
        a.listView.setAdapter(a.adapter);
        a.listView.setSelection(first);
        a.listView.setVisibility(View.VISIBLE);
        a.emptyView.setVisibility(View.GONE);
        // Load-more stays enabled unless the list's lastPage flag is set, as reload sets it.
        a.listView.stopLoadMore(!a.listView.lastPage);
    }

    /**
     * Shows every coupon at once, so there is no further page.
     */
    public static void reload(MyCouponActivity a) {
        a.adapter = null;
        // Setting lastPage before the thread starts means the refreshList that follows the full
        // load turns load-more off.
        a.listView.lastPage = true;
        a.listView.stopLoadMore(false);
        new Thread(new CouponListLoader(a)).start();
    }

    /**
     * Both answer an offer by its recordId on a worker thread; unlike drawCoupon, no progress
     * dialog is shown for them.
     */
    public static void onPrimaryAction(MyCouponActivity a, int recordId) {
        new Thread(new CouponAcceptTask(a, recordId)).start();
    }

    public static void onSecondaryAction(MyCouponActivity a, int recordId) {
        new Thread(new CouponRejectTask(a, recordId)).start();
    }

    public static void drawCoupon(MyCouponActivity a, String key) {
        // The dialog is shown before the thread starts and is not dismissed anywhere in this
        // class.
        a.progressDialog.show();
        new Thread(new CouponDrawTask(a, key)).start();
    }

    public static void showDrawDialog(MyCouponActivity a) {
        Dialog dialog = new Dialog(a);
        dialog.setContentView(R.layout.coupon_draw_dialog);
        EditText key = (EditText) dialog.findViewById(R.id.couponKey);
        // A fresh dialog is built on each call; CouponSubmitListener is given the key field and
        // the dialog itself.
        dialog.findViewById(R.id.couponDrawOk).setOnClickListener(new CouponSubmitListener(a, key, dialog));
        dialog.findViewById(R.id.couponDrawCancel).setOnClickListener(new DismissDialogListener(a, dialog));
        dialog.show();
    }

    public static void showDrawResult(MyCouponActivity a, CouponData coupon) {
        Dialog dialog = new Dialog(a);
        // Reuses the draw layout as a message box: coupon.name fills the coupon_drawn format
        // string, the key field and cancel button are hidden, and OK is rewired to
        // CouponDialogDismissListener.
        dialog.setContentView(R.layout.coupon_draw_dialog);
        ((TextView) dialog.findViewById(R.id.couponDrawText)).setText(a.getString(R.string.coupon_drawn, coupon.name));
        dialog.findViewById(R.id.couponKey).setVisibility(View.GONE);
        dialog.findViewById(R.id.couponDrawCancel).setVisibility(View.GONE);
        dialog.findViewById(R.id.couponDrawOk).setOnClickListener(new CouponDialogDismissListener(a, dialog));
        dialog.show();
    }
}
