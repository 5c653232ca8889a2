/*
 * Starts a payment for the ActionItem from the intent: PayTypeClickListener turns a tap on a
 * pay_types row into pay(), which shows a progress dialog and runs PayAsyncTask. The task and
 * PayResultHandler reach the stored result, handler and dialog through the static accessors.
 * onActivityResult reports the outcome of request 10 in an alert whose OK button, on success, is
 * wired to PayFinishDialogListener.
 */
package cn.ralrotra.client3313167;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.PayAsyncTask;
import unnamed.PayFinishDialogListener;
import unnamed.PayOrderResult;
import unnamed.PayResultHandler;
import unnamed.PayTypeClickListener;

/**
 * Pays what the ActionItem names: the user picks a pay type (1 Alipay, 2 UnionPay); on success the
 * screen closes with the item's uiControl as its result.
 */
public class PaylistActivity extends BaseActivity {
    /**
     * Read once in onCreate; null if the intent has no such extra, and pay passes it on unchecked.
     */
    public ActionItem actionItem;
    private PayResultHandler handler;
    /**
     * Replaced on every pay call and by setProgressDialog; dismissProgress allows it to be still
     * null.
     */
    private ProgressDialog progressDialog;
    private PayOrderResult payResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        handler = new PayResultHandler(this);
        mainLayout.removeAllViews();
        ListView types = new ListView(this);
        // One row per entry of the pay_types string array.
        types.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.pay_types)));
        types.setOnItemClickListener(new PayTypeClickListener(this));
        mainLayout.addView(types);
    }

    public void pay(int payType) {
        // A second pay before the first finishes replaces this reference, so dismissProgress then
        // closes only the newer dialog.
        progressDialog = AppUtils.showProgress(this, null, getString(R.string.loading), true);
        new PayAsyncTask(this, actionItem, this, payType).execute();
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public static PayOrderResult getPayResult(PaylistActivity a) {
        return a.payResult;
    }

    public static void setPayResult(PaylistActivity a, PayOrderResult result) {
        a.payResult = result;
    }

    public static Handler getHandler(PaylistActivity a) {
        return a.handler;
    }

    public static void setProgressDialog(PaylistActivity a, ProgressDialog dialog) {
        a.progressDialog = dialog;
    }

    /**
     * The UnionPay plugin answers request 10 with "pay_result": success, fail or cancel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result with no data, is ignored.
        if (requestCode != 10 || data == null) {
            return;
        }
        String result = data.getStringExtra("pay_result");
        AlertDialog.Builder dialog = new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle(R.string.comm_msg_title);
        if ("success".equals(result)) {
            dialog.setMessage(R.string.pay_done).setPositiveButton(R.string.ok_btn_text, new PayFinishDialogListener(this));
        } else {
            // Any value other than success or fail, including a missing extra, is reported as
            // cancelled, and OK only closes the alert.
            dialog.setMessage("fail".equals(result) ? R.string.pay_failed : R.string.pay_cancelled).setPositiveButton(R.string.ok_btn_text, null);
        }
        dialog.show();
    }
}
