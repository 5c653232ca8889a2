/*
 * Reads one upload's reply: the status from StatusInfo, and one PictureInfo for each entry of
 * Pictures, keeping only its ID. Without a Pictures array the list stays empty, which
 * PicUploadTask counts as a failure.
 */
package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures the server made of one upload (the first is the picture itself).
 */
public class PictureGroup {
    public StatusResult status;
    public List pictures = new ArrayList();

    public PictureGroup(JsonNode node) {
        status = new StatusResult(node.getValue("StatusInfo"));
        JSONArray list = node.optJSONArray("Pictures");
        for (int i = 0; list != null && i < list.length(); i++) {
            PictureInfo picture = new PictureInfo();
            picture.id = list.optJSONObject(i).optInt("ID");
            pictures.add(picture);
        }
    }
}
