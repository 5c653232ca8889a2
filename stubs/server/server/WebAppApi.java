// Part of the backend stand-in started by StubServer.
package server;

import java.util.Map;

/**
 * The web-app configuration (data/webapp.json): while it is on, the home configuration names the
 * web-app page on this server and its ad, so the app opens in web-app mode. It is off unless the
 * stand-in starts with -Dwebapp=true, or a test turns it on.
 */
public final class WebAppApi {
    public static volatile boolean on = Boolean.getBoolean("webapp");

    @SuppressWarnings("unchecked")
    static void register(StubServer server) {
        Map<String, Object> webapp = StubServer.data("webapp");
        StubServer.Route home = server.routes.get("/weshop/home/WsHomeConfig.json");
        server.routes.put("/weshop/home/WsHomeConfig.json", request -> {
            Map<String, Object> reply = (Map<String, Object>) home.handle(request);
            if (on) {
                reply.put("WebMode", webapp.get("WebMode"));
                reply.put("Splash", webapp.get("Splash"));
            }
            return reply;
        });
        server.routes.put("/weshop/webapp/index.html", request -> webapp.get("Page"));
    }
}
