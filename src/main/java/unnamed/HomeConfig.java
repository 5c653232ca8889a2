/*
 * Fills every public field in a single constructor pass over the configuration JSON. There is no
 * status check, so any response is read, and absent entries take the org.json defaults of false or
 * 0.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The app configuration the home screen is built from.
 */
public final class HomeConfig {
    public ArrayList actions;
    public ArrayList groups = new ArrayList();
    public ArrayList menu;
    public boolean hideAccount;
    public boolean countVisible;
    public int templateId;
    public int unreadCount;
    public String pageUrl;
    public AdvInfo splash;
    public WebModeInfo webMode;
    public String updateUrl;
    public String message;
    public String notifyId;
    public String notifyDate;
    public String firstLoginLink;
    public String secondLoginLink;

    public HomeConfig(JsonNode json) {
        actions = ActionItem.list(json.optJSONArray("Actions"));
        menu = ActionItem.list(json.optJSONArray("Menu"));
        JSONArray groupList = json.optJSONArray("Groups");
        for (int i = 0; groupList != null && i < groupList.length(); i++) {
            groups.add(new ActionGroup(groupList.optJSONObject(i)));
        }
        hideAccount = json.optBoolean("HideAccount");
        countVisible = json.optBoolean("CountVisible");
        templateId = json.optInt("TemplateID");
        unreadCount = json.optInt("UnreadCount");
        pageUrl = json.optString("PageUrl");
        // Splash and WebMode are built only when their key exists and are otherwise null, so
        // readers must null-check them.
        splash = json.has("Splash") ? new AdvInfo(json.optJSONObject("Splash")) : null;
        webMode = json.has("WebMode") ? new WebModeInfo(json.optJSONObject("WebMode")) : null;
        JSONObject notice = json.optJSONObject("Notice");
        // Without a Notice object the four notice strings stay null, unlike the other string
        // fields, which come from optString.
        if (notice != null) {
            updateUrl = notice.optString("UpdateUrl");
            message = notice.optString("Message");
            notifyId = notice.optString("NotifyID");
            notifyDate = notice.optString("NotifyDate");
        }
        firstLoginLink = json.optString("FirstLoginLink");
        secondLoginLink = json.optString("SecondLoginLink");
    }
}
