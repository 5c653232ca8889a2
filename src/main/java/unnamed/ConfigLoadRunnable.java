/*
 * Builds the home config URL from the server base, page extension and common parameters, then
 * requests it; a failed status is thrown as an exception so both kinds of failure share one catch
 * path.
 */
package unnamed;

import cn.ralrotra.client3313167.main;

/**
 * Loads the app configuration on a worker thread and hands it to the home screen; a failure
 * shows the retry dialog.
 */
public final class ConfigLoadRunnable implements Runnable {
    private main owner;

    public ConfigLoadRunnable(main owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            String url = AppConfig.getServerUrl(owner, "") + "/weshop/home/WsHomeConfig." + AppConfig.pageExtension + "?"
                    + AppConfig.getCommonParams(owner);
            JsonNode reply = HttpClient.request(owner, url, 0, true, false);
            StatusResult status = new StatusResult(reply.getValue("StatusInfo"));
            if (!status.success) {
                throw new Exception(status.message);
            }
            main.onConfigLoaded(owner, new HomeConfig(reply));
        } catch (Exception e) {
            // The loading flag is cleared before the error runnable is posted, so a retry from its
            // dialog can start a new load.
            main.setLoading(owner, false);
            main.getHandler().post(new LoadErrorRunnable(owner, e));
        }
    }
}
