// Part of the backend stand-in started by StubServer.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Users' home pages and pictures, friend dynamics, chat messages, recent contacts and one's own
 * info. A user follows the users they have written to; a message stays unread until its reader
 * opens the conversation.
 */
final class SocialApi {
    private final StubServer server;
    private final List<Map<String, Object>> users;
    private final List<Map<String, Object>> feeds;
    private final List<Map<String, Object>> products;
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private final Map<String, Integer> unread = new LinkedHashMap<>();
    private final boolean hideAccount;

    private SocialApi(StubServer server) {
        this.server = server;
        Map<String, Object> data = StubServer.data("social");
        users = StubServer.list(data.get("Users"));
        feeds = StubServer.list(data.get("Feeds"));
        products = StubServer.list(data.get("Products"));
        hideAccount = Boolean.TRUE.equals(StubServer.data("home").get("HideAccount"));
        for (Map<String, Object> user : users) {
            server.users.put((String) user.get("Name"), (String) user.get("PassWord"));
            server.userIds.put((String) user.get("Name"), id(user.get("ID")));
        }
        for (Map<String, Object> message : StubServer.list(data.get("Messages"))) {
            add(id(message.get("From")), id(message.get("To")), (String) message.get("Content"), (String) message.get("Time"), id(message.get("ProductID")));
        }
    }

    static void register(StubServer server) {
        SocialApi api = new SocialApi(server);
        StubServer.Route config = server.routes.get("/weshop/home/WsHomeConfig.json");
        server.routes.put("/weshop/home/WsHomeConfig.json", request -> {
            Map<String, Object> reply = (Map<String, Object>) config.handle(request);
            reply.put("UnreadCount", api.unreadOf(api.me(request)));
            return reply;
        });
        server.routes.put("/weshop/user/WsHomePage.json", api::homePage);
        server.routes.put("/weshop/user/WsUserCover.json", request -> {
            Map<String, Object> user = api.user(request.intParam("hpUid", 0));
            Map<String, Object> reply = StubServer.reply(user != null, user == null ? "No such user." : "");
            reply.put("ImageUrl", user == null ? "" : "/img/cover" + user.get("ID") + "_480x250.png");
            return reply;
        });
        server.routes.put("/weshop/user/WsMsgList.json", api::history);
        server.routes.put("/weshop/user/WsMsgAdd.json", api::send);
        server.routes.put("/weshop/user/WsMsgLast.json", api::contacts);
        server.routes.put("/weshop/user/WsFriendDynamic.json", api::friendDynamics);
        server.routes.put("/weshop/user/WsUserInfo.json", request -> {
            Map<String, Object> me = api.me(request);
            if (me == null) {
                return StubServer.reply(false, "Please log in.");
            }
            Map<String, Object> reply = StubServer.reply(true, "");
            reply.put("Name", me.get("Name"));
            reply.put("Avatar", me.getOrDefault("Avatar", ""));
            reply.put("HideAccount", api.hideAccount ? "1" : "0");
            return reply;
        });
    }

    private static long id(Object value) {
        return value == null ? 0 : ((Number) value).longValue();
    }

    /** A user by id; one that another part knows (a commenter, say) gets an entry on first use. */
    private synchronized Map<String, Object> user(long id) {
        for (Map<String, Object> user : users) {
            if (id(user.get("ID")) == id) {
                return user;
            }
        }
        for (Map.Entry<String, Long> known : server.userIds.entrySet()) {
            if (known.getValue() == id) {
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("ID", id);
                user.put("Name", known.getKey());
                users.add(user);
                return user;
            }
        }
        return null;
    }

    /** The session's user; a user who registered here gets an entry on first use. */
    private synchronized Map<String, Object> me(StubServer.Request request) {
        String name = request.user();
        if (name == null) {
            return null;
        }
        for (Map<String, Object> user : users) {
            if (user.get("Name").equals(name)) {
                return user;
            }
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("ID", server.userId(name));
        user.put("Name", name);
        users.add(user);
        return user;
    }

    private synchronized Map<String, Object> add(long from, long to, String content, String time, long productId) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("ID", (long) messages.size() + 1);
        message.put("From", from);
        message.put("To", to);
        message.put("Content", content);
        message.put("Time", time);
        message.put("ProductID", productId);
        messages.add(message);
        unread.merge(to + ">" + from, 1, Integer::sum);
        unread.remove(from + ">" + to);
        return message;
    }

    private synchronized int unreadOf(Map<String, Object> me) {
        int count = 0;
        for (Map.Entry<String, Integer> entry : unread.entrySet()) {
            count += me != null && entry.getKey().startsWith(me.get("ID") + ">") ? entry.getValue() : 0;
        }
        return count;
    }

    private synchronized boolean follows(long reader, long user) {
        for (Map<String, Object> message : messages) {
            if (id(message.get("From")) == reader && id(message.get("To")) == user) {
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> person(Map<String, Object> user) {
        Map<String, Object> person = new LinkedHashMap<>();
        person.put("ID", user.get("ID"));
        person.put("Name", user.get("Name"));
        if (user.containsKey("Avatar")) {
            person.put("Avatar", user.get("Avatar"));
        }
        person.put("Url", "/weshop/user/WsHomePage.json?hpUid=" + user.get("ID"));
        return person;
    }

    private Map<String, Object> feed(Map<String, Object> feed) {
        Map<String, Object> item = new LinkedHashMap<>(feed);
        item.put("User", person(user(id(item.remove("UserID")))));
        item.remove("LikedBy");
        return item;
    }

    /** A page of the list, newest first; the reply gets the page and its Paging. */
    private static Map<String, Object> page(Map<String, Object> reply, String key, List<?> all, StubServer.Request request) {
        int size = Math.max(1, request.intParam("PageSize", 20));
        int count = Math.max(1, (all.size() + size - 1) / size);
        int index = Math.min(Math.max(1, request.intParam("CurrentPage", 1)), count);
        reply.put(key, new ArrayList<>(all.subList((index - 1) * size, Math.min(all.size(), index * size))));
        Map<String, Object> paging = new LinkedHashMap<>();
        paging.put("CurrentPage", index);
        paging.put("PageCount", count);
        paging.put("TotalCount", all.size());
        reply.put("Paging", paging);
        return reply;
    }

    private synchronized Object homePage(StubServer.Request request) {
        Map<String, Object> user = user(request.intParam("hpUid", 0));
        if (user == null) {
            return StubServer.reply(false, "No such user.");
        }
        long uid = id(user.get("ID"));
        Map<String, Object> me = me(request);
        String kid = request.param("kid");
        List<Map<String, Object>> shown = new ArrayList<>();
        for (int i = feeds.size() - 1; i >= 0; i--) {
            Map<String, Object> feed = feeds.get(i);
            long author = id(feed.get("UserID"));
            boolean mine = author == uid;
            if (kid.equals("2") ? mine && feed.containsKey("Images")
                    : kid.equals("3") ? feed.containsKey("LikedBy") && ((List<?>) feed.get("LikedBy")).contains(uid)
                    : kid.equals("4") ? follows(uid, author) : mine) {
                shown.add(feed(feed));
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("User", person(user));
        info.put("Following", me != null && follows(id(me.get("ID")), uid));
        int fans = 0;
        for (Map<String, Object> other : new ArrayList<>(users)) {
            fans += follows(id(other.get("ID")), uid) ? 1 : 0;
        }
        info.put("FollowerCount", fans);
        Map<String, Object> reply = StubServer.reply(true, "");
        reply.put("UserInfo", info);
        return page(reply, kid.isEmpty() ? "ListItems" : "Feeds", shown, request);
    }

    private synchronized Object friendDynamics(StubServer.Request request) {
        Map<String, Object> me = me(request);
        if (me == null) {
            return StubServer.reply(false, "Please log in.");
        }
        List<Map<String, Object>> shown = new ArrayList<>();
        for (int i = feeds.size() - 1; i >= 0; i--) {
            if (follows(id(me.get("ID")), id(feeds.get(i).get("UserID")))) {
                shown.add(feed(feeds.get(i)));
            }
        }
        return page(StubServer.reply(true, ""), "Items", shown, request);
    }

    /** A conversation, newest message first; reading it clears its unread messages. */
    private synchronized Object history(StubServer.Request request) {
        Map<String, Object> me = me(request);
        Map<String, Object> other = user(request.intParam("ToUID", 0));
        if (me == null || other == null) {
            return StubServer.reply(false, me == null ? "Please log in." : "No such user.");
        }
        long self = id(me.get("ID"));
        long with = id(other.get("ID"));
        unread.remove(self + ">" + with);
        List<Map<String, Object>> shown = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Map<String, Object> message = messages.get(i);
            long from = id(message.get("From"));
            long to = id(message.get("To"));
            if (from == self && to == with || from == with && to == self) {
                shown.add(record(message, self));
            }
        }
        Map<String, Object> reply = page(StubServer.reply(true, ""), "Messages", shown, request);
        List<Map<String, Object>> linked = new ArrayList<>();
        for (Map<String, Object> product : products) {
            for (Map<String, Object> message : StubServer.list(reply.get("Messages"))) {
                if (message.get("ProductID").equals(id(product.get("ID"))) && !linked.contains(product)) {
                    linked.add(product);
                }
            }
        }
        reply.put("Products", linked);
        return reply;
    }

    private Map<String, Object> record(Map<String, Object> message, long self) {
        Map<String, Object> record = new LinkedHashMap<>();
        long author = id(message.get("From"));
        record.put("ID", message.get("ID"));
        record.put("UserID", author);
        record.put("FromSelf", author == self);
        record.put("Avatar", user(author).getOrDefault("Avatar", ""));
        record.put("Content", message.get("Content"));
        record.put("Time", message.get("Time"));
        record.put("ProductID", message.get("ProductID"));
        return record;
    }

    private Object send(StubServer.Request request) {
        Map<String, Object> me = me(request);
        Map<String, Object> other = user(request.intParam("ToUID", 0));
        if (me == null || other == null) {
            return StubServer.reply(false, me == null ? "Please log in." : "No such user.");
        }
        if (request.param("Msg").trim().isEmpty()) {
            return StubServer.reply(false, "Please write a message.");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Map<String, Object> message = add(id(me.get("ID")), id(other.get("ID")), request.param("Msg"), now, 0);
        Map<String, Object> reply = StubServer.reply(true, "");
        reply.put("Record", record(message, id(me.get("ID"))));
        return reply;
    }

    /** One entry a conversation, the latest first, with its last message and unread count. */
    private synchronized Object contacts(StubServer.Request request) {
        Map<String, Object> me = me(request);
        if (me == null) {
            return StubServer.reply(false, "Please log in.");
        }
        long self = id(me.get("ID"));
        List<Long> seen = new ArrayList<>();
        List<Map<String, Object>> shown = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Map<String, Object> message = messages.get(i);
            long from = id(message.get("From"));
            long other = from == self ? id(message.get("To")) : from;
            if ((from == self || id(message.get("To")) == self) && !seen.contains(other)) {
                seen.add(other);
                Map<String, Object> contact = new LinkedHashMap<>();
                contact.put("ID", other);
                contact.put("Name", user(other).get("Name"));
                contact.put("Avatar", user(other).getOrDefault("Avatar", ""));
                contact.put("UnreadCount", unread.getOrDefault(self + ">" + other, 0));
                contact.put("LastMessage", message.get("Content"));
                contact.put("Time", message.get("Time"));
                shown.add(contact);
            }
        }
        Map<String, Object> reply = page(StubServer.reply(true, ""), "Contacts", shown, request);
        reply.put("UnreadCount", unreadOf(me));
        return reply;
    }
}
