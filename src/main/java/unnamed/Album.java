/*
 * Reads the Pictures array into a list of strings; without that array the list is empty.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The picture addresses of an item's album.
 */
public class Album {
    public ArrayList pictures;

    public Album(JSONObject json) {
        pictures = AppUtils.strings(json.optJSONArray("Pictures"));
    }
}
