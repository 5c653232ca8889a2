/*
 * Exposed to page JavaScript, whose calls arrive off the UI thread. toggle therefore only hands
 * the value to a ToggleViewsRunnable posted on main's handler.
 */
package unnamed;

import cn.ralrotra.client3313167.main;

/**
 * The home page's "zhuievent" object: toggle("hide") hides the control layer, anything else
 * shows it.
 */
public final class MainJsBridge {
    private main owner;

    public MainJsBridge(main owner) {
        this.owner = owner;
    }

    @android.webkit.JavascriptInterface
    public void toggle(String value) {
        main.getHandler().post(new ToggleViewsRunnable(this.owner, value));
    }
}
