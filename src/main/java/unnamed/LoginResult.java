/*
 * Parses a login response node into its StatusInfo status and the LoginString and LoginInfo texts.
 */
package unnamed;

public final class LoginResult {
    public StatusResult status;
    public String loginString;
    public String loginInfo;

    public LoginResult(JsonNode json) {
        status = new StatusResult(json.getValue("StatusInfo"));
        loginString = json.optString("LoginString");
        loginInfo = json.optString("LoginInfo");
    }
}
