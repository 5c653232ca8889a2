/*
 * Holds one receiver address, either empty for a new entry or read from JSON key by key.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A receiver address; region is "province city district street".
 */
public class ReceiverInfo implements Serializable {
    public int id;
    public String region = "";
    public String name = "";
    public String phone = "";
    public String postcode = "";

    /**
     * Keeps the field defaults, so a new address has no null strings.
     */
    public ReceiverInfo() {
    }

    public ReceiverInfo(JSONObject json) {
        id = json.optInt("ID");
        region = json.optString("Region");
        name = json.optString("Name");
        phone = json.optString("Phone");
        postcode = json.optString("Postcode");
    }
}
