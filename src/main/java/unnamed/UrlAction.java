/*
 * Plain holder filled by link parsing; its fields start as NONE, empty strings and false, so none
 * of them starts out null.
 */
package unnamed;

/**
 * What a link in a page asks for: an action by index, an action group by id, a page that the
 * WebView loads itself, or the content again with another navigation id or address.
 */
public class UrlAction {
    public ActionType type = ActionType.NONE;
    public String value = "";
    public boolean loadInWebView;
    public boolean reload;
    public String url = "";
    public String navId = "";
}
