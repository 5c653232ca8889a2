/*
 * Maps one server JSON object onto public fields that screens read and sometimes change, such as
 * sourceId. The string fields start as empty strings, so an item built with the no-argument
 * constructor, as the address list does for type 211, begins with no null strings.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One action the server offers: its type decides the screen ActionNavigator opens.
 */
public class ActionItem implements Serializable {
    public String navId = "";
    public String filterId = "";
    public int iconType;
    public int actionId;
    public int actionType;
    public int zid;
    public int cacheTime;
    public String title = "";
    public String sourceId = "";
    public String actionParam = "";
    public String iconUrl = "";
    public String imageUrl = "";
    public String hostType = "";
    public boolean keepHistory = true;
    public String targetId = "";
    public String link = "";
    public String apiName = "";
    public byte displayMode;
    public String url = "";
    public boolean isDefault;
    public String extraParams = "";
    public int uiControl;
    public boolean selected;
    public boolean isComment;

    public ActionItem() {
    }

    /**
     * Absent keys fall back to 0, empty strings and false. KeepHistory is the exception: it stays
     * true unless the reply sends false. selected is never read from JSON.
     */
    public ActionItem(JSONObject json) {
        navId = json.optString("NavID");
        iconType = json.optInt("IconType");
        actionId = json.optInt("ActionID");
        actionType = json.optInt("ActionType");
        zid = json.optInt("ZID");
        cacheTime = json.optInt("CacheTime");
        title = json.optString("Title");
        sourceId = json.optString("SourceID");
        actionParam = json.optString("ActionParam");
        iconUrl = json.optString("IconUrl");
        imageUrl = json.optString("ImageUrl");
        hostType = json.optString("HostType");
        keepHistory = json.optBoolean("KeepHistory", true);
        targetId = json.optString("TargetID");
        link = json.optString("Link");
        apiName = json.optString("ApiName");
        // Only the low 8 bits of DisplayMode are kept, so 300 becomes 44.
        displayMode = (byte) json.optInt("DisplayMode");
        url = json.optString("Url");
        isDefault = json.optBoolean("IsDefault");
        extraParams = json.optString("ExtraParams");
        uiControl = json.optInt("UIControl");
        isComment = json.optBoolean("IsComment");
    }

    /**
     * A null array gives an empty list. An element that is not an object makes optJSONObject
     * return null, and the constructor then throws on it.
     */
    public static ArrayList list(JSONArray array) {
        ArrayList items = new ArrayList();
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new ActionItem(array.optJSONObject(i)));
        }
        return items;
    }
}
