package unnamed;

/**
 * What a link in a page asks for: an action by index, an action group by id, or a page that the
 * WebView loads itself.
 */
public class UrlAction {
    public ActionType type = ActionType.NONE;
    public String value = "";
    public boolean loadInWebView;
}
