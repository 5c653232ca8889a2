/*
 * Adapts a single-value file pick to a callback that takes an array.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * Hands the one picked file, or null, to a page that waits for an array of files.
 */
public final class UriArrayCallback implements ValueCallback {
    private ValueCallback target;

    public UriArrayCallback(ValueCallback target) {
        this.target = target;
    }

    public final void onReceiveValue(Object value) {
        // A non-null value must be a Uri, and it becomes a one-element array.
        target.onReceiveValue(value == null ? null : new Uri[]{(Uri) value});
    }
}
