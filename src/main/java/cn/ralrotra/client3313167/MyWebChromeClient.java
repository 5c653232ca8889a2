/*
 * Wraps another WebChromeClient, forwarding only progress and title changes to it, and turns
 * onShowFileChooser into the openFileChooser chain, where each shorter overload adds an empty
 * string argument. The Uri[] callback is wrapped in UriArrayCallback so the chain can take a plain
 * ValueCallback, and a subclass that overrides the three-argument form receives every request.
 */
package cn.ralrotra.client3313167;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import unnamed.UriArrayCallback;

/**
 * A chrome client that hands page file uploads to the openFileChooser methods subclasses override,
 * and passes progress and titles on to the client it wraps.
 */
public class MyWebChromeClient extends WebChromeClient {
    /**
     * Must not be null: both forwarded callbacks call it without a check.
     */
    private WebChromeClient wrapped;

    public MyWebChromeClient(WebChromeClient wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        wrapped.onProgressChanged(view, progress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        wrapped.onReceivedTitle(view, title);
    }

    /**
     * A page without an accept type may pick any file; one with a type picks that type.
     */
    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        String[] types = params.getAcceptTypes();
        if (types.length == 0 || types[0].equals("")) {
            openFileChooser(new UriArrayCallback(callback));
        } else {
            openFileChooser(new UriArrayCallback(callback), types[0]);
        }
        // Returning true tells the WebView the callback will be answered, which the base
        // three-argument form does at once with null.
        return true;
    }

    public void openFileChooser(ValueCallback callback) {
        openFileChooser(callback, "");
    }

    public void openFileChooser(ValueCallback callback, String acceptType) {
        openFileChooser(callback, acceptType, "");
    }

    /**
     * Without a chooser of the subclass's, no file is picked.
     */
    public void openFileChooser(ValueCallback callback, String acceptType, String capture) {
        callback.onReceiveValue(null);
    }
}
