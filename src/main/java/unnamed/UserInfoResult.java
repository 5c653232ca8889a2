/*
 * Reads the user's status, name, avatar address and hide flag from a reply; missing strings become
 * empty.
 */
package unnamed;

import java.io.Serializable;

/**
 * The signed-in user's own info; hideAccount is "1" or "0".
 */
public final class UserInfoResult implements Serializable {
    public StatusResult status;
    public String name;
    public String avatarUrl;
    /**
     * Kept as the raw string from "HideAccount", not as a boolean.
     */
    public String hideAccount;

    public UserInfoResult(JsonNode json) {
        status = new StatusResult(json.getValue("StatusInfo"));
        name = json.optString("Name");
        avatarUrl = json.optString("Avatar");
        hideAccount = json.optString("HideAccount");
    }
}
