package cn.ralrotra.client3313167;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client with the file chooser forms of older WebViews, to which the page's file chooser
 * is handed; without an override the choice is cancelled. Progress goes to the given client.
 */
public class MyWebChromeClient extends WebChromeClient {
    private WebChromeClient client;

    public MyWebChromeClient(WebChromeClient client) {
        this.client = client;
    }

    public void openFileChooser(ValueCallback uploadMsg) {
        openFileChooser(uploadMsg, "");
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        openFileChooser(uploadMsg, acceptType, "");
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        uploadMsg.onReceiveValue(null);
    }

    /**
     * A chooser for any file, or for the type the page accepts; the callback gets a Uri array.
     */
    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        String type = params.getAcceptTypes().length > 0 ? params.getAcceptTypes()[0] : "";
        if (type.equals("") || type.equals("*/*")) {
            openFileChooser(callback);
        } else {
            openFileChooser(callback, type, params.isCaptureEnabled() ? "camera" : "");
        }
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        client.onProgressChanged(view, progress);
    }
}
