/*
 * Parses a logistics response node: the StatusInfo status, then each object of the Entries array
 * becomes a LogisticEntry, in array order.
 */
package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The way of one parcel, oldest entry first.
 */
public class LogisticResponse {
    public StatusResult status;
    /**
     * Created up front, so result.entries is an empty list rather than null when Entries is
     * missing.
     */
    public Result result = new Result();

    public static class Result {
        public ArrayList entries = new ArrayList();
    }

    public LogisticResponse(JsonNode node) {
        status = new StatusResult(node.getValue("StatusInfo"));
        JSONArray entries = node.optJSONArray("Entries");
        for (int i = 0; entries != null && i < entries.length(); i++) {
            LogisticEntry entry = new LogisticEntry();
            // Only Time and Content are read, so dateLabel keeps its empty default.
            entry.time = entries.optJSONObject(i).optString("Time");
            entry.content = entries.optJSONObject(i).optString("Content");
            result.entries.add(entry);
        }
    }
}
