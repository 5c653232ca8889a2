package unnamed;

/**
 * The address of a picture the server picked, e.g. a user's header picture.
 */
public final class ImageResult {
    public StatusResult status;
    public String imageUrl;

    public ImageResult(JsonNode json) {
        status = new StatusResult(json.getValue("StatusInfo"));
        imageUrl = json.optString("ImageUrl");
    }
}
