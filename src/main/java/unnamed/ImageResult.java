/*
 * Built either from a decoded bitmap, whose status is made locally, or from a server reply
 * carrying StatusInfo and ImageUrl.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A picture: either fetched, or the address the server picked (e.g. a user's header picture).
 * The status tells whether it could be had.
 */
public class ImageResult {
    public StatusResult status;
    public Bitmap bitmap;
    public String imageUrl;

    public ImageResult(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A local JSON status whose Success is true only when a bitmap was given.
        status = new StatusResult("{\"Success\": " + (bitmap != null) + "}");
    }

    public ImageResult(JsonNode json) {
        status = new StatusResult(json.getValue("StatusInfo"));
        imageUrl = json.optString("ImageUrl");
    }
}
