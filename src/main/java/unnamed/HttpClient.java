/*
 * Every request goes through get, which opens an HttpURLConnection, writes a body when one is
 * given and reads the whole reply into memory. request and post then parse the bytes as UTF-8
 * JSON, and fetchBitmap decodes them as an image.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain GET requests to the server.
 */
public final class HttpClient {
    /**
     * Replies are always fetched fresh; cacheTime, useCache and passport are accepted as the
     * callers pass them.
     */
    public static JsonNode request(Context context, String url, int cacheTime, boolean useCache, boolean passport) throws Exception {
        AppUtils.log("HttpClient", url);
        return new JsonNode(new String(get(url, null), "UTF-8"));
    }

    /**
     * Sends the body (a file's bytes) with POST.
     */
    public static JsonNode post(Context context, String url, byte[] body) throws Exception {
        AppUtils.log("HttpClient", url);
        return new JsonNode(new String(get(url, body), "UTF-8"));
    }

    public static Bitmap fetchBitmap(Context context, String url) throws IOException {
        byte[] data = get(url, null);
        // decodeByteArray returns null when the bytes are not an image, so callers can receive
        // null.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    private static byte[] get(String url, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The connect must finish within 10 s, and a read may wait at most 20 s, or an exception
        // is thrown.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        if (body != null) {
            // Writing to the output stream makes HttpURLConnection send a POST instead of a GET.
            connection.setDoOutput(true);
            connection.getOutputStream().write(body);
        }
        // The stream is closed by try-with-resources and the connection dropped in finally,
        // whether the read succeeds or throws.
        try (InputStream in = connection.getInputStream()) {
            // Any status other than 200, other 2xx codes included, becomes an IOException naming
            // the code and URL.
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
