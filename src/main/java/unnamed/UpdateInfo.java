/*
 * Reads a version check reply: the status from "StatusInfo" plus the version, description and
 * download address, each empty when missing.
 */
package unnamed;

public final class UpdateInfo {
    public StatusResult status;
    public String version;
    public String description;
    public String downloadUrl;

    public UpdateInfo(JsonNode json) {
        status = new StatusResult(json.getValue("StatusInfo"));
        version = json.optString("Version");
        description = json.optString("Description");
        downloadUrl = json.optString("DownloadUrl");
    }
}
