// Part of the backend stand-in started by StubServer.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home configuration, its page, action groups, update check, share page and pushed content.
 */
final class HomeApi {
    static void register(StubServer server) {
        Map<String, Object> home = StubServer.data("home");
        server.home = home;
        server.routes.put("/weshop/home/WsHomeConfig.json", request -> {
            Map<String, Object> reply = StubServer.reply(true, "");
            reply.putAll(home);
            return reply;
        });
        server.routes.put("/weshop/home/WsActionGroup.json", request -> {
            for (String key : new String[]{"Groups", "MoreGroups"}) {
                for (Map<String, Object> group : StubServer.list(home.get(key))) {
                    if (String.valueOf(group.get("ID")).equals(request.param("GroupID"))) {
                        Map<String, Object> reply = StubServer.reply(true, "");
                        reply.put("Group", group);
                        return reply;
                    }
                }
            }
            return StubServer.reply(false, "No such group.");
        });
        server.routes.put("/weshop/home/index.html", request -> page(home));
        server.routes.put("/weshop/home/about.html", request -> "<html><body><h1>About</h1><a href=\"index.html\">Home</a></body></html>");
        server.routes.put("/utility/Update.json", request -> {
            Map<String, Object> update = (Map<String, Object>) home.get("Update");
            if (update.get("Version").toString().compareTo(request.param("Ver")) <= 0) {
                return StubServer.reply(false, "You have the newest version.");
            }
            Map<String, Object> reply = StubServer.reply(true, "");
            reply.putAll(update);
            return reply;
        });
        server.routes.put("/weshop/share/WsShare.json", request -> StubServer.reply(true, "Shared item " + request.param("ActionID") + "/" + request.param("SourceID")));
        server.routes.put("/weshop/push/WsNewContent.json", request -> {
            Map<String, Object> reply = StubServer.reply(true, "");
            for (Map<String, Object> item : StubServer.list(home.get("PushItems"))) {
                if (((Number) item.get("NewLastID")).longValue() > Long.parseLong("0" + request.param("LastID"))) {
                    reply.put("NewContent", item);
                    break;
                }
            }
            return reply;
        });
    }

    /** The home page links every configured action by index and every group by id. */
    private static String page(Map<String, Object> home) {
        StringBuilder html = new StringBuilder("<html><body><h1>Home</h1><ul>");
        List<Map<String, Object>> actions = StubServer.list(home.get("Actions"));
        for (int i = 0; i < actions.size(); i++) {
            html.append("<li><a href=\"action:").append(i).append("\">").append(actions.get(i).get("Title")).append("</a></li>");
        }
        List<Map<String, Object>> groups = new ArrayList<>(StubServer.list(home.get("Groups")));
        groups.addAll(StubServer.list(home.get("MoreGroups")));
        for (Map<String, Object> group : groups) {
            html.append("<li><a href=\"actiongroup:").append(group.get("ID")).append("\">").append(group.get("Title")).append("</a></li>");
        }
        return html.append("<li><a href=\"about.html\">About</a></li></ul></body></html>").toString();
    }
}
