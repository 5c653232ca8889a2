package unnamed;

/**
 * A fetched page: its status, its title and the detail that holds the page's HTML.
 */
public final class PageData {
    public StatusResult status;
    public String title;
    public PageDetail detail;

    public PageData(JsonNode json) {
        status = new StatusResult(json.getValue("StatusInfo"));
        title = json.optString("Title");
        detail = new PageDetail(json.optJSONObject("Detail"));
    }
}
