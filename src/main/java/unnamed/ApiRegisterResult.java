/*
 * Reads the register reply: its StatusInfo status, the login string, and the user name and
 * password that the server returned.
 */
package unnamed;

public final class ApiRegisterResult {
    public StatusResult status;
    public String loginString;
    public String username;
    public String password;

    public ApiRegisterResult(JsonNode json) {
        status = new StatusResult(json.getValue("StatusInfo"));
        loginString = json.optString("LoginString");
        username = json.optString("UserName");
        password = json.optString("PassWord");
    }
}
