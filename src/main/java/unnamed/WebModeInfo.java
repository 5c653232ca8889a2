/*
 * Read with the org.json opt getters, so missing keys give an empty Url and false flags, except
 * ShowToolbar, which defaults to true. landscape and portrait are read independently, so both can
 * be true.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * How the web-app screen shows its page: the address, full screen, a fixed orientation and the
 * toolbar.
 */
public class WebModeInfo implements Serializable {
    public String url;
    public boolean fullScreen;
    public boolean landscape;
    public boolean portrait;
    public boolean showToolbar;

    public WebModeInfo(JSONObject json) {
        url = json.optString("Url");
        fullScreen = json.optBoolean("FullScreen");
        landscape = json.optBoolean("Landscape");
        portrait = json.optBoolean("Portrait");
        showToolbar = json.optBoolean("ShowToolbar", true);
    }
}
