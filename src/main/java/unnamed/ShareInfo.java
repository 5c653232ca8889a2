/*
 * Reads one page from a reply: status from StatusInfo, actions through ActionItem.list over
 * Actions, and title, html and web address as plain strings, each falling back to the optString
 * default when missing.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One loaded page of content: its title and html, the actions its "action:" links name, and the
 * address of the original page ("" when there is none).
 */
public final class ShareInfo {
    public StatusResult status;
    public ArrayList actions;
    public String title;
    public String html;
    public String webUrl;

    public ShareInfo(JsonNode node) {
        status = new StatusResult(node.getValue("StatusInfo"));
        actions = ActionItem.list(node.optJSONArray("Actions"));
        title = node.optString("Title");
        html = node.optString("Html");
        webUrl = node.optString("WebUrl");
    }
}
