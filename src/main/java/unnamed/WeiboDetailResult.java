/*
 * Parses one page response: status from StatusInfo, the reply list through WeiboDetail on the same
 * JSON, and paging from its Paging object.
 */
package unnamed;

/**
 * One page of a weibo's comments or forwards.
 */
public final class WeiboDetailResult {
    public StatusResult status;
    public WeiboDetail detail;
    public Paging page;

    public WeiboDetailResult(JsonNode json) {
        status = new StatusResult(json.getValue("StatusInfo"));
        detail = new WeiboDetail(json);
        page = new Paging(json.optJSONObject("Paging"));
    }
}
