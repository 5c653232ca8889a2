/*
 * A PostItem built from an empty JSON object, adding no state of its own.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The image cell that stands at the end of a grid while its next page loads.
 */
public final class LoadingImageItem extends PostItem {
    public LoadingImageItem() {
        super(new JSONObject());
    }
}
