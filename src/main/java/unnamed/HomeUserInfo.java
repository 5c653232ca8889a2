/*
 * Built from the UserInfo object of a home-page response; FeedUser parses the nested User object,
 * and the two counters default to false and 0 when absent.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The header of a user's home page: the user, whether the reader follows them, and their fans.
 */
public final class HomeUserInfo implements Serializable {
    public FeedUser user;
    public boolean following;
    public int followerCount;

    public HomeUserInfo(JSONObject json) {
        user = new FeedUser(json.optJSONObject("User"));
        following = json.optBoolean("Following");
        followerCount = json.optInt("FollowerCount");
    }
}
