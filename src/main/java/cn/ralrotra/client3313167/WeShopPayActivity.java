/*
 * Loads the order's pay details before showing anything: the content starts invisible,
 * WeShopPayInfoTask fetches them with the ActionItem's actionParam, and showPayInfo either shows
 * the failure message or stores the result and reveals the total. The buttons then lead on through
 * WeShopPayClickListener, or through PayConfirmClickListener for payment on delivery.
 * PayResultHandler2 is the handler passed to AlipayPayer. Every getter and pay step after
 * showPayInfo reads payInfo, so it must have succeeded first.
 */
package cn.ralrotra.client3313167;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.AlipayPayer;
import unnamed.AppUtils;
import unnamed.PayCheckClickListener;
import unnamed.PayConfirmClickListener;
import unnamed.PayOrderResult;
import unnamed.PayResultHandler2;
import unnamed.WeShopPayClickListener;
import unnamed.WeShopPayInfoTask;

/**
 * Pays the orders the ActionItem names ("TID=…&TIDs=…"): by Alipay, on delivery, or by telling
 * that it was paid some other way.
 */
public class WeShopPayActivity extends BaseActivity {
    private PayResultHandler2 handler;
    private PayOrderResult payInfo;
    /**
     * From the RequestCode extra, default 0; passed on to PayCheckClickListener when asking
     * whether the order was paid.
     */
    private int requestCode;
    private ProgressDialog progressDialog;
    private View content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new PayResultHandler2(this);
        requestCode = getIntent().getIntExtra("RequestCode", 0);
        mainLayout.removeAllViews();
        content = getLayoutInflater().inflate(R.layout.weshop_pay, mainLayout, false);
        mainLayout.addView(content);
        // Invisible views take no touches, so no button can be tapped before payInfo is set.
        content.setVisibility(View.INVISIBLE);
        WeShopPayClickListener listener = new WeShopPayClickListener(this);
        // Both buttons share one listener instance.
        content.findViewById(R.id.payAlipay).setOnClickListener(listener);
        content.findViewById(R.id.payChecked).setOnClickListener(listener);
        content.findViewById(R.id.payCod).setOnClickListener(new PayConfirmClickListener(this));
        new WeShopPayInfoTask(this, ((ActionItem) getIntent().getSerializableExtra("ActionItem")).actionParam).execute();
    }

    public static void showPayInfo(WeShopPayActivity a, PayOrderResult info) {
        // On failure payInfo keeps its earlier value, which is null on the first load, and the
        // content stays hidden.
        if (!info.status.success) {
            a.showMessage(info.status.message);
            return;
        }
        // Stored before the content is revealed, so the buttons always find it once visible;
        // info.total fills the pay_total format string.
        a.payInfo = info;
        ((TextView) a.content.findViewById(R.id.payTotal)).setText(a.getString(R.string.pay_total, info.total));
        a.content.setVisibility(View.VISIBLE);
    }

    public static void payByAlipay(WeShopPayActivity a) {
        // Stored so that onPayResultReceived can close it; the payer is given the handler and this
        // activity.
        a.progressDialog = AppUtils.showProgress(a, null, a.getString(2131165265), false);
        new AlipayPayer().pay(a.payInfo.orderInfo, a.handler, 1, a);
    }

    public static void askPaid(WeShopPayActivity a) {
        new AlertDialog.Builder(a).setIcon(R.drawable.icon).setTitle(R.string.notice).setMessage(R.string.pay_ask_paid)
                .setPositiveButton(R.string.btn_ok, new PayCheckClickListener(a, a.requestCode)).setNegativeButton(2131165222, null).show();
    }

    /**
     * Assumes payByAlipay ran first; otherwise progressDialog is still null.
     */
    public void onPayResultReceived() {
        progressDialog.dismiss();
    }

    /**
     * These getters read payInfo without a check and need showPayInfo to have succeeded.
     */
    public static String getToUid(WeShopPayActivity a) {
        return a.payInfo.toUid;
    }

    public static long getTid(WeShopPayActivity a) {
        return a.payInfo.tid;
    }

    public static String getTids(WeShopPayActivity a) {
        return a.payInfo.tids;
    }

    public static Handler getHandler(WeShopPayActivity a) {
        return a.handler;
    }

    public static PayOrderResult getPayInfo(WeShopPayActivity a) {
        return a.payInfo;
    }

    public static int getRequestCode(WeShopPayActivity a) {
        return a.requestCode;
    }
}
