/*
 * Parses one coupon-list reply into its status, the user's coupons and the other offers, both read
 * through CouponData.list, and the paging read straight from the PageInfo object.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of the user's coupons, the offers shown with it, and the page position.
 */
public class CouponListResult {
    public StatusResult status;
    public ArrayList coupons;
    public ArrayList otherCoupons;
    public PageInfo pageInfo;

    public static class PageInfo {
        public int currentPage;
        public int pageCount;
    }

    public CouponListResult(JsonNode node) {
        status = new StatusResult(node.getValue("StatusInfo"));
        coupons = CouponData.list(node.optJSONArray("Coupons"));
        otherCoupons = CouponData.list(node.optJSONArray("OtherCoupons"));
        // pageInfo stays null when the reply has no PageInfo object, so callers must check it
        // before they read the counts; a count missing inside the object reads as 0.
        JSONObject page = node.optJSONObject("PageInfo");
        if (page != null) {
            pageInfo = new PageInfo();
            pageInfo.currentPage = page.optInt("CurrentPage");
            pageInfo.pageCount = page.optInt("PageCount");
        }
    }
}
