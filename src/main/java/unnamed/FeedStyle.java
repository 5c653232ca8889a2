/*
 * Parses a style object; detail is always built, and when no Detail object is present it takes
 * FeedDetail's empty defaults.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * How a feed item is drawn: type 1 is the detailed cell described by detail.
 */
public final class FeedStyle implements Serializable {
    public int type;
    public FeedDetail detail;

    FeedStyle(JSONObject json) {
        type = json.optInt("Type");
        detail = new FeedDetail(json.optJSONObject("Detail"));
    }
}
