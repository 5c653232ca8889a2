/*
 * Parses a detail response. status always comes from StatusInfo, and everything else from the
 * Detail object. When Detail is missing the constructor returns early: scalars keep their
 * defaults, the nested objects, detailPictures and comments stay null, and links, pictures and
 * skus stay empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A shop item as its page shows it; comments are the latest few.
 */
public class WeShopDetail {
    public StatusResult status;
    public long id;
    public String title;
    public String price;
    public String description;
    public int stock;
    public ShopInfo shop;
    public Album album;
    public ArrayList detailPictures;
    public ArrayList links = new ArrayList();
    public ArrayList pictures = new ArrayList();
    public ArrayList skus = new ArrayList();
    public ArrayList comments;
    public ActionItem buyAction;

    public WeShopDetail(JsonNode node) {
        status = new StatusResult(node.getValue("StatusInfo"));
        JSONObject json = node.optJSONObject("Detail");
        // status is already set at this point, so callers can always check it, even when no detail
        // followed.
        if (json == null) {
            return;
        }
        id = json.optLong("ItemID");
        title = json.optString("Title");
        price = json.optString("Price");
        description = json.optString("Description");
        stock = json.optInt("Stock");
        shop = new ShopInfo(json.optJSONObject("Shop"));
        album = new Album(json.optJSONObject("Album"));
        detailPictures = AppUtils.strings(json.optJSONArray("DetailPictures"));
        // Whenever Detail exists, Links, Pictures and Skus are expected as arrays: optJSONArray
        // gives null for an absent key, and each loop reads length() on the result.
        JSONArray array = json.optJSONArray("Links");
        for (int i = 0; i < array.length(); i++) {
            links.add(new ShopLink(array.optJSONObject(i)));
        }
        array = json.optJSONArray("Pictures");
        for (int i = 0; i < array.length(); i++) {
            pictures.add(new PictureItem(array.optJSONObject(i)));
        }
        array = json.optJSONArray("Skus");
        for (int i = 0; i < array.length(); i++) {
            skus.add(new SkuItem(array.optJSONObject(i)));
        }
        comments = Comment.list(json.optJSONArray("Comments"));
        buyAction = new ActionItem(json.optJSONObject("BuyAction"));
    }
}
