/*
 * Inflates the login form, keeps its phone, code and send-code fields, and attaches separate click
 * listeners for sending the code, logging in and the two other ways. The listeners reach the
 * fields, the input method manager and the handler through static accessors taking the view; the
 * handler is bound to the thread that built the view so background work can post back to it.
 * Messages appear in a dialog whose OK button goes to LoginMessageDismissListener.
 */
package cn.ralrotra.client3313167.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import unnamed.LoginMessageDismissListener;
import unnamed.LoginSendCodeClickListener;
import unnamed.OpenFirstLinkClickListener;
import unnamed.OpenSecondLinkClickListener;
import unnamed.PhoneLoginClickListener;

/**
 * Login with a phone number and the code the server sends to it by SMS, or by one of two other
 * configured ways.
 */
public class WeShopLoginView extends FrameLayout {
    private BaseActivity activity;
    private EditText phoneEditText;
    private EditText codeEditText;
    private Button sendCodeButton;
    /**
     * Looked up once at construction from the activity, so listeners can use the keyboard service
     * without fetching it again.
     */
    private InputMethodManager inputMethodManager;
    private Handler handler = new Handler();

    public WeShopLoginView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.weshop_login, this);
        phoneEditText = (EditText) findViewById(R.id.login_phone);
        codeEditText = (EditText) findViewById(R.id.login_code);
        sendCodeButton = (Button) findViewById(R.id.login_send_code);
        // The button is also kept in sendCodeButton so listeners can reach it through
        // getSendCodeButton.
        sendCodeButton.setOnClickListener(new LoginSendCodeClickListener(this));
        findViewById(R.id.login_submit).setOnClickListener(new PhoneLoginClickListener(this));
        findViewById(R.id.login_link_first).setOnClickListener(new OpenFirstLinkClickListener(this));
        findViewById(R.id.login_link_second).setOnClickListener(new OpenSecondLinkClickListener(this));
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showMessage(WeShopLoginView view, BaseActivity act, String message) {
        // The dialog is built on the activity passed in, which need not be the view's own.
        new AlertDialog.Builder(act).setIcon(2130837672).setTitle(R.string.comm_msg_title).setMessage(message)
                .setPositiveButton(R.string.ok_btn_text, new LoginMessageDismissListener(view)).show();
    }

    public static BaseActivity getActivity(WeShopLoginView view) {
        return view.activity;
    }

    public static EditText getPhoneEditText(WeShopLoginView view) {
        return view.phoneEditText;
    }

    public static EditText getCodeEditText(WeShopLoginView view) {
        return view.codeEditText;
    }

    public static Button getSendCodeButton(WeShopLoginView view) {
        return view.sendCodeButton;
    }

    public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
        return view.inputMethodManager;
    }

    public static Handler getHandler(WeShopLoginView view) {
        return view.handler;
    }
}
