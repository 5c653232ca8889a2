/*
 * Chrome client for the HTML-mode web view, reaching the activity through its initializer's owner
 * chain. It replaces the page's alert dialogs with a native dialog. Its file-chooser overloads
 * store the page's upload callback on the activity and start a system content picker with request
 * code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3313167.HtmlModeActivity;
import cn.ralrotra.client3313167.MyWebChromeClient;

final class HtmlChromeClient extends MyWebChromeClient {
    private HtmlModeInitializer owner;

    HtmlChromeClient(HtmlModeInitializer initializer, WebChromeClient chromeClient) {
        super(chromeClient);
        this.owner = initializer;
    }

    public final boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        // Uses a native dialog that cannot be cancelled, so the user must press its single
        // negative button.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.owner.activity).setTitle(2131165224).setMessage(message).setNegativeButton(2131165225, new JsAlertCancelListener(this));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // Ends the script's alert at once instead of waiting for the button, and returning true
        // stops the web view from showing its own dialog.
        result.cancel();
        return true;
    }

    public final void openFileChooser(ValueCallback valueCallback, String acceptType, String capture) {
        // Overwrites any pending callback; the accept type and capture hints are ignored and only
        // images are offered.
        HtmlModeActivity.setUploadCallback(this.owner.owner.activity, valueCallback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        this.owner.owner.activity.startActivityForResult(Intent.createChooser(intent, this.owner.owner.activity.getString(2131165411)), 1);
    }

    public final void openFileChooser(ValueCallback valueCallback, String acceptType) {
        // Same as the three-argument variant: replaces the stored callback and limits the picker
        // to images.
        HtmlModeActivity.setUploadCallback(this.owner.owner.activity, valueCallback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        this.owner.owner.activity.startActivityForResult(Intent.createChooser(intent, this.owner.owner.activity.getString(2131165411)), 1);
    }

    public final void openFileChooser(ValueCallback valueCallback) {
        // Opens a picker only when no callback is pending, so a second request is dropped; unlike
        // the other overloads it allows any file type.
        if (HtmlModeActivity.getUploadCallback(this.owner.owner.activity) == null) {
            HtmlModeActivity.setUploadCallback(this.owner.owner.activity, valueCallback);
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            this.owner.owner.activity.startActivityForResult(Intent.createChooser(intent, this.owner.owner.activity.getString(2131165274)), 1);
        }
    }
}
