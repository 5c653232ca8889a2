/*
 * Chrome client for InnerWebView that answers a page's file-upload requests with a system chooser
 * and shows JavaScript alerts as native dialogs. Each chooser stores the page's callback in the
 * web view's mUploadMessage and starts the picker with request code 1. The picked file comes back
 * to the activity as a result for that code.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3313167.MyApplication;
import cn.ralrotra.client3313167.MyWebChromeClient;
import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.InnerWebView;

public final class FileChooserChromeClient extends MyWebChromeClient {

	private InnerWebView webView;
	
    public FileChooserChromeClient(InnerWebView webView, WebChromeClient client) {
    	// The wrapped client is handed to the base class.
    	super(client);
    	this.webView = webView;
    }
	
    @Override
    @TargetApi(7)
    public final void openFileChooser(ValueCallback uploadMsg,
    		String acceptType, String capture) {
    	// The two- and three-argument forms limit the picker to images and replace any stored
    	// callback without checking it.
    	webView.mUploadMessage = uploadMsg;
    	Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    	i.addCategory(Intent.CATEGORY_OPENABLE);
    	i.setType("image/*");
    	webView.context.startActivityForResult(Intent.createChooser(i, webView.context.getString(R.string.select_pic)),
    	        1);
    }
    
    @Override
    @TargetApi(7)
	public final void openFileChooser(ValueCallback uploadMsg,
    		String acceptType) {
    	webView.mUploadMessage = uploadMsg;
    	Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    	i.addCategory(Intent.CATEGORY_OPENABLE);
    	i.setType("image/*");
        webView.context.startActivityForResult(Intent.createChooser(i, webView.context.getString(R.string.select_pic)),
        		1);  	
    }
    
	@Override
	public final void openFileChooser(ValueCallback uploadMsg){
		// Only the one-argument form checks for a pending callback: if one is stored, no chooser
		// is started. It accepts any file type.
		if (webView.mUploadMessage == null) {
			webView.mUploadMessage = uploadMsg;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			webView.context
			.startActivityForResult(
					Intent.createChooser(
							i,webView.context
							.getString(R.string.select_file)),
					1);
		}
	}
	
	@Override
	public final boolean onJsAlert(WebView view, String url,
			String message, JsResult result) {
		// The dialog is built on MyApplication.currentActivity rather than on the web view's
		// context.
		AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity)
				.setTitle(R.string.comm_msg_title)
				.setMessage(message)
				.setNegativeButton(R.string.alert_dialog_ok, new JsAlertOkListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// result.cancel() runs at once, so the script continues without waiting for the dialog;
		// returning true tells WebView the alert was handled.
		result.cancel();
		return true;
	}
}
