/*
 * Holds the shared request settings: the page extension put after API paths, and the login string
 * and location that the common parameters carry. All of these are static and are read at each
 * call.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import cn.ralrotra.client3313167.R;

import java.net.URLEncoder;

/**
 * Server address, page extension and the query parameters every request carries.
 */
public final class AppConfig {
    public static String pageExtension = "json";
    public static String loginString = "";
    public static String location = "";

    /**
     * The host key is accepted for every request, but all requests go to the one configured
     * server.
     */
    public static String getServerUrl(Context context, String hostType) {
        return context.getString(R.string.server_url);
    }

    /**
     * Starts with "&", so it can follow "?" or another parameter directly.
     */
    public static String getCommonParams(Context context) {
        // A missing device id is sent as an empty value.
        String devId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Each value is URL-encoded; e.g. a location of "a b" is sent as Location=a+b.
        return "&AppID=" + context.getString(R.string.AppID) + "&Ver=" + context.getString(R.string.version_name) + "&DevID=" + URLEncoder.encode(devId == null ? "" : devId)
                + "&LoginStr=" + URLEncoder.encode(loginString) + "&Location=" + URLEncoder.encode(location);
    }
}
