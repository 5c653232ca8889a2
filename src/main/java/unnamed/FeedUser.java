/*
 * Reads a user from JSON. avatar is null when it is missing or a JSON null, while name and url
 * default to empty and id defaults to 0.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A user as feeds and home pages show them; url is the address of the user's home page.
 */
public final class FeedUser implements Serializable {
    public long id;
    public String name;
    public String avatar;
    public String url;

    public FeedUser(JSONObject json) {
        id = json.optLong("ID");
        name = json.optString("Name");
        avatar = json.isNull("Avatar") ? null : json.optString("Avatar");
        url = json.optString("Url");
    }
}
