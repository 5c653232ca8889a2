// Part of the backend stand-in started by StubServer.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Weibo pages and their paged comments and forwards, person pages, paged lists, the phone login
 * by SMS code, and the film file.
 */
public final class MediaApi {
    /** Phone number to the code last sent to it. */
    public static final Map<String, String> phoneCodes = new ConcurrentHashMap<>();
    private static final Map<String, Integer> visits = new ConcurrentHashMap<>();

    static void register(StubServer server) {
        Map<String, Object> data = StubServer.data("media");
        server.routes.put("/weshop/weibo/WsWeiboDetail.json", request -> {
            Map<String, Object> weibo = find(data.get("Weibos"), request.param("SourceID"));
            if (weibo == null) {
                return StubServer.reply(false, "No such post.");
            }
            if (request.user() == null) {
                Map<String, Object> reply = StubServer.reply(false, "Log in to read this post.");
                Map<String, Object> login = new LinkedHashMap<>();
                login.put("Title", "Log in");
                login.put("ActionType", 260);
                ((Map<String, Object>) reply.get("StatusInfo")).put("Actions", List.of(login));
                return reply;
            }
            return page(weibo.get("Title"), "<h2>" + weibo.get("Title") + "</h2><p>" + weibo.get("Author") + ", " + weibo.get("Date")
                    + "</p><p>" + weibo.get("Text") + "</p>");
        });
        server.routes.put("/weshop/weibo/WsWeiboReplies.json", request -> {
            Map<String, Object> weibo = find(data.get("Weibos"), request.param("WeiboID"));
            if (weibo == null) {
                return StubServer.reply(false, "No such post.");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object line : (List<?>) weibo.get(request.param("Forwards").equals("1") ? "Forwards" : "Comments")) {
                String[] parts = line.toString().split(": ", 2);
                rows.add(Map.of("Author", parts[0], "Date", weibo.get("Date"), "Content", parts[1]));
            }
            Map<String, Object> reply = paged(rows, request, 10);
            Map<String, Object> replies = new LinkedHashMap<>();
            replies.put("Items", reply.remove("Items"));
            Map<String, Object> paging = (Map<String, Object>) reply.get("Paging");
            if ((int) paging.get("CurrentPage") < (int) paging.get("PageCount")) {
                replies.put("More", "/weshop/weibo/WsWeiboReplies.json?WeiboID=" + weibo.get("ID") + "&CurrentPage=" + ((int) paging.get("CurrentPage") + 1));
            }
            reply.put("Replies", replies);
            return reply;
        });
        server.routes.put("/weshop/user/WsPersonDetail.json", request -> {
            Map<String, Object> person = find(data.get("Persons"), request.param("SourceID"));
            if (person == null) {
                return StubServer.reply(false, "No such person.");
            }
            int seen = visits.merge(request.param("SourceID"), 1, Integer::sum);
            return page(person.get("Name"), "<h2>" + person.get("Name") + "</h2><p>" + person.get("About") + "</p><p>Visits: " + seen + "</p>");
        });
        server.routes.put("/weshop/list/WsListItems.json", request -> {
            Map<String, Object> list = find(data.get("Lists"), request.param("ListID"));
            if (list == null) {
                return StubServer.reply(false, "No such list.");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = 1; i <= ((Number) list.get("Count")).intValue(); i++) {
                Map<String, Object> action = new LinkedHashMap<>();
                action.put("Title", list.get("Title") + " " + i);
                action.put("ActionType", i % 2 == 1 ? 361 : 360);
                action.put("SourceID", i % 2 == 1 ? "p1" : "w1");
                action.put("Url", i % 2 == 1 ? "/weshop/user/WsPersonDetail.json" : "/weshop/weibo/WsWeiboDetail.json");
                rows.add(Map.of("Title", list.get("Title") + " " + i, "Images", List.of("/img/pick" + i + "_95x95.png"),
                        "Info", i + " of " + list.get("Count"), "Action", action));
            }
            return paged(rows, request, 20);
        });
        server.routes.put("/weshop/login/WsUserLoginSendPhoneCode.json", request -> {
            String phone = request.param("phone");
            if (!phone.matches("1\\d{10}")) {
                return StubServer.reply(false, "This is not a mobile number.");
            }
            String code = String.format("%06d", (int) (Math.random() * 1e6));
            phoneCodes.put(phone, code);
            System.out.println("SMS to " + phone + ": your code is " + code);
            return StubServer.reply(true, "The code was sent.");
        });
        server.routes.put("/weshop/login/WsUserLoginByPhone.json", request -> {
            String phone = request.param("phone");
            if (request.param("code").isEmpty() || !request.param("code").equals(phoneCodes.get(phone))) {
                return StubServer.reply(false, "The code is wrong.");
            }
            phoneCodes.remove(phone);
            String user = "phone" + phone;
            server.users.putIfAbsent(user, "");
            String loginString = request.param("LoginStr");
            if (loginString.isEmpty()) {
                loginString = server.openSession(user);
            } else {
                server.sessions.put(loginString, user);
            }
            Map<String, Object> reply = StubServer.reply(true, "Logged in as " + user + ".");
            reply.put("LoginString", loginString);
            reply.put("LoginInfo", user);
            return reply;
        });
        for (String way : new String[]{"1", "2"}) {
            server.routes.put("/weshop/login/way" + way + ".html", request -> "<html><body><h1>Log in</h1><p>"
                    + ((Map<String, Object>) data.get("OtherLogins")).get(way) + "</p></body></html>");
        }
        server.routes.put("/media/film.mp4", request -> new byte[2048]);
    }

    private static Map<String, Object> find(Object rows, String id) {
        for (Map<String, Object> row : StubServer.list(rows)) {
            if (row.get("ID").equals(id)) {
                return row;
            }
        }
        return null;
    }

    private static Map<String, Object> page(Object title, String html) {
        Map<String, Object> reply = StubServer.reply(true, "");
        reply.put("Title", title);
        reply.put("Detail", Map.of("Content", html));
        return reply;
    }

    /** The rows of the page CurrentPage asks for, PageSize a page, and where that page stands. */
    private static Map<String, Object> paged(List<Map<String, Object>> rows, StubServer.Request request, int size) {
        size = request.intParam("PageSize", size);
        int page = Math.max(request.intParam("CurrentPage", 1), 1);
        Map<String, Object> reply = StubServer.reply(true, "");
        reply.put("Items", rows.subList(Math.min((page - 1) * size, rows.size()), Math.min(page * size, rows.size())));
        Map<String, Object> paging = new LinkedHashMap<>();
        paging.put("CurrentPage", page);
        paging.put("PageCount", (rows.size() + size - 1) / size);
        paging.put("TotalCount", rows.size());
        reply.put("Paging", paging);
        return reply;
    }
}
