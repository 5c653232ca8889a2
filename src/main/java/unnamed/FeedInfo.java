/*
 * Wraps the item's Location object; a missing one is replaced by an empty JSONObject, so location
 * is never null.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * What a feed item tells beyond its title: its place.
 */
public class FeedInfo implements Serializable {
    public LocationInfo location;

    public FeedInfo(JSONObject json) {
        location = new LocationInfo(json.optJSONObject("Location") == null ? new JSONObject() : json.optJSONObject("Location"));
    }
}
