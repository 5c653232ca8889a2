/*
 * Copies eight string keys of a JSON object into public fields. org.json's optString gives an
 * empty string for a missing key, so no field is null. Implementing Serializable lets the object
 * be passed as an Intent extra.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A place on the map (decimal degrees as text; empty when unknown) and what its card shows.
 */
public class LocationInfo implements Serializable {
    public String latitude;
    public String longitude;
    public String name;
    public String title;
    public String day;
    public String hour;
    public String phone;
    public String image;

    public LocationInfo(JSONObject json) {
        latitude = json.optString("Latitude");
        longitude = json.optString("Longitude");
        name = json.optString("Name");
        title = json.optString("Title");
        day = json.optString("Day");
        hour = json.optString("Hour");
        phone = json.optString("Phone");
        image = json.optString("Image");
    }
}
