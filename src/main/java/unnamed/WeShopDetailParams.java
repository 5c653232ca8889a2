/*
 * Splits actionParam on "&" and reads the value after "ItemID=" as a long; a later ItemID pair
 * overwrites an earlier one, and the settings flag is true only for an id above zero.
 */
package unnamed;

/**
 * The item an item page shows, read from its action's "&ItemID=" parameter.
 */
public class WeShopDetailParams {
    public long detailId;
    public DetailSettings settings;

    public WeShopDetailParams(ActionItem item) {
        for (String pair : item.actionParam.split("&")) {
            if (pair.startsWith("ItemID=")) {
                // substring(7) skips the seven characters of "ItemID=", so "ItemID=42" gives 42; a
                // non-numeric value throws NumberFormatException.
                detailId = Long.parseLong(pair.substring(7));
            }
        }
        settings = new DetailSettings(detailId > 0);
    }
}
