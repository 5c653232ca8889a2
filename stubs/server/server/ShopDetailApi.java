// Part of the backend stand-in started by StubServer.
package server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shop items: the item page, its comments newest first or most approved first, and sending,
 * deleting and approving comments. A user's own comments are the ones they may delete.
 */
final class ShopDetailApi {
    static void register(StubServer server) {
        Map<String, Object> data = StubServer.data("shopdetail");
        List<Map<String, Object>> items = StubServer.list(data.get("Items"));
        List<Map<String, Object>> shops = StubServer.list(data.get("Shops"));
        List<Map<String, Object>> comments = Collections.synchronizedList(new ArrayList<>(StubServer.list(data.get("Comments"))));
        Map<Object, Set<String>> approvals = new ConcurrentHashMap<>();
        for (Map<String, Object> item : items) {
            sell(server, item, find(shops, "ShopID", item.get("ShopID").toString()));
        }
        server.routes.put("/weshop/item/WsItemDetail.json", request -> {
            Map<String, Object> item = find(items, "ItemID", request.param("ItemID"));
            if (item == null) {
                item = fromCatalog(server, items, shops, request.param("ItemID"));
            }
            if (item == null) {
                return StubServer.reply(false, "No such item.");
            }
            Map<String, Object> detail = new LinkedHashMap<>(item);
            detail.put("Shop", find(shops, "ShopID", item.get("ShopID").toString()));
            List<Map<String, Object>> latest = of(comments, request.param("ItemID"));
            detail.put("Comments", shown(latest.subList(0, Math.min(3, latest.size())), request.user()));
            Map<String, Object> reply = StubServer.reply(true, "");
            reply.put("Detail", detail);
            return reply;
        });
        server.routes.put("/weshop/item/WsCommentList.json", request -> {
            if (find(items, "ItemID", request.param("ItemID")) == null && fromCatalog(server, items, shops, request.param("ItemID")) == null) {
                return StubServer.reply(false, "No such item.");
            }
            if (request.param("self").equals("1") && request.user() == null) {
                return StubServer.reply(false, "Please log in to see your own comments.");
            }
            List<Map<String, Object>> list = of(comments, request.param("ItemID"));
            if (request.param("self").equals("1")) {
                list.removeIf(comment -> !comment.get("User").equals(request.user()));
            }
            return page(list, request);
        });
        server.routes.put("/weshop/item/WsCommentApprovalList.json", request -> {
            List<Map<String, Object>> list = of(comments, request.param("ItemID"));
            list.sort(Comparator.comparing(comment -> -((Number) comment.get("ApprovalCount")).longValue()));
            return page(list, request);
        });
        server.routes.put("/weshop/item/WsCommentAdd.json", request -> {
            String user = request.user();
            if (user == null) {
                return StubServer.reply(false, "Please log in to comment.");
            }
            if (find(items, "ItemID", request.param("ItemID")) == null && fromCatalog(server, items, shops, request.param("ItemID")) == null) {
                return StubServer.reply(false, "No such item.");
            }
            if (request.param("Content").isBlank()) {
                return StubServer.reply(false, "Please write something first.");
            }
            long parent = Long.parseLong(request.param("ReplyCommentID").isEmpty() ? "0" : request.param("ReplyCommentID"));
            if (parent != 0 && find(comments, "CommentID", Long.toString(parent)) == null) {
                return StubServer.reply(false, "That comment has been deleted.");
            }
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("CommentID", 1000L + server.nextId());
            comment.put("ItemID", Long.parseLong(request.param("ItemID")));
            comment.put("User", user);
            comment.put("UserID", server.userId(user));
            comment.put("NickName", user);
            comment.put("Level", 1L);
            comment.put("Date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            comment.put("Content", request.param("Content"));
            comment.put("ApprovalCount", 0L);
            comment.put("ParentID", parent);
            comment.put("ReplyToUserID", request.param("ReplyUserID"));
            comments.add(0, comment);
            Map<String, Object> reply = StubServer.reply(true, "Comment sent.");
            reply.put("Comment", shown(List.of(comment), user).get(0));
            return reply;
        });
        server.routes.put("/weshop/item/WsCommentDelete.json", request -> {
            Map<String, Object> comment = find(comments, "CommentID", request.param("CommentID"));
            if (comment == null) {
                return StubServer.reply(false, "That comment has been deleted.");
            }
            if (!comment.get("User").equals(request.user())) {
                return StubServer.reply(false, "You can delete only your own comments.");
            }
            comments.remove(comment);
            return StubServer.reply(true, "Comment deleted.");
        });
        server.routes.put("/weshop/item/WsCommentApproval.json", request -> {
            Map<String, Object> comment = find(comments, "CommentID", request.param("commentId"));
            if (comment == null || request.user() == null) {
                return StubServer.reply(false, comment == null ? "That comment has been deleted." : "Please log in to agree.");
            }
            if (!approvals.computeIfAbsent(comment.get("CommentID"), id -> ConcurrentHashMap.newKeySet()).add(request.user())) {
                return StubServer.reply(false, "You have agreed with this comment already.");
            }
            comment.put("ApprovalCount", ((Number) comment.get("ApprovalCount")).longValue() + 1);
            return StubServer.reply(true, "Thank you.");
        });
        server.routes.put("/weshop/item/WsRecommend.json", request -> {
            Map<String, Object> top = Collections.max(items, Comparator.comparing(item -> of(comments, item.get("ItemID").toString()).size()));
            return StubServer.reply(true, "Most talked about: " + top.get("Title"));
        });
    }

    /** Every kind of the item can be bought. */
    private static void sell(StubServer server, Map<String, Object> item, Map<String, Object> shop) {
        for (Map<String, Object> sku : StubServer.list(item.get("Skus"))) {
            server.goods.put(sku.get("SkuID").toString(), Map.of("SkuID", sku.get("SkuID"), "Shop", shop.get("Name"), "Title", item.get("Title"),
                    "Spec", sku.get("Title"), "Price", Double.parseDouble(item.get("Price").toString()), "Stock", item.get("Stock"),
                    "Image", StubServer.list(((Map<String, Object>) item.get("Album")).get("Pictures")).toArray()[0]));
        }
    }

    /** An item another part lists becomes an item page of its own, with one kind to buy. */
    private static synchronized Map<String, Object> fromCatalog(StubServer server, List<Map<String, Object>> items, List<Map<String, Object>> shops, String id) {
        Map<String, Object> listed = server.catalog.get(id);
        if (listed == null) {
            return null;
        }
        Map<String, Object> shop = find(shops, "ShopID", listed.get("ShopID").toString());
        if (shop == null) {
            shop = Map.of("ShopID", Long.parseLong(listed.get("ShopID").toString()), "Name", listed.get("Shop"),
                    "Action", Map.of("Title", listed.get("Shop"), "ActionType", 200010L, "ActionParam", "&shopId=" + listed.get("ShopID")));
            shops.add(shop);
        }
        String param = "&ItemID=" + id + "&ShopID=" + listed.get("ShopID");
        Map<String, Object> item = new LinkedHashMap<>(listed);
        item.put("ItemID", Long.parseLong(id));
        item.put("Stock", 10L);
        item.put("Description", listed.get("Title"));
        item.put("Album", Map.of("Pictures", List.of(listed.get("ImageUrl"))));
        item.put("DetailPictures", List.of());
        item.put("Pictures", List.of());
        item.put("Skus", List.of(Map.of("SkuID", 1000L + Long.parseLong(id), "Title", "Standard")));
        item.put("Links", List.of(Map.of("Action", Map.of("Title", "All comments", "ActionType", 301L, "ActionParam", param))));
        item.put("BuyAction", Map.of("Title", "Order", "ActionType", 230L, "ActionParam", param));
        items.add(item);
        sell(server, item, shop);
        return item;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        synchronized (list) {
            for (Map<String, Object> entry : list) {
                if (entry.get(key).toString().equals(value)) {
                    return entry;
                }
            }
        }
        return null;
    }

    /** The item's comments, newest first. */
    private static List<Map<String, Object>> of(List<Map<String, Object>> comments, String itemId) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (comments) {
            for (Map<String, Object> comment : comments) {
                if (comment.get("ItemID").toString().equals(itemId)) {
                    list.add(comment);
                }
            }
        }
        return list;
    }

    private static Map<String, Object> page(List<Map<String, Object>> list, StubServer.Request request) {
        int size = Math.max(1, request.intParam("PageSize", 20));
        int index = Math.max(1, request.intParam("CurrentPage", 1));
        Map<String, Object> paging = new LinkedHashMap<>();
        paging.put("CurrentPage", index);
        paging.put("PageCount", Math.max(1, (list.size() + size - 1) / size));
        paging.put("TotalCount", list.size());
        Map<String, Object> reply = StubServer.reply(true, "");
        reply.put("Paging", paging);
        reply.put("Comments", shown(list.subList(Math.min(list.size(), (index - 1) * size), Math.min(list.size(), index * size)), request.user()));
        return reply;
    }

    /** Comments as the app reads them: a reply goes to the author, who alone may delete. */
    private static List<Map<String, Object>> shown(List<Map<String, Object>> list, String user) {
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> comment : list) {
            Map<String, Object> entry = new LinkedHashMap<>(comment);
            entry.remove("User");
            entry.put("AvatarUrl", "/img/avatar" + comment.get("UserID") + "_40x40.png");
            entry.put("ReplyUserID", comment.get("UserID"));
            entry.put("Deletable", comment.get("User").equals(user));
            shown.add(entry);
        }
        return shown;
    }
}
