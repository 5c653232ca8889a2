// Part of the backend stand-in started by StubServer.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Content lists and product pages. Every category has its goods and its image posts; a list is
 * either of goods or of posts, and a post narrows it to the post's goods. Removed goods stay out
 * of their list.
 */
public final class ClistApi {
    /** List source to its kind, "Items" or "Posts". */
    public static final Map<String, String> LISTS = new ConcurrentHashMap<>();
    public static final List<Map<String, Object>> CATEGORIES = new CopyOnWriteArrayList<>();
    private static final Map<String, Set<String>> REMOVED = new ConcurrentHashMap<>();
    private static Map<String, Object> data;

    @SuppressWarnings("unchecked")
    static void register(StubServer server) {
        data = StubServer.data("clist");
        LISTS.putAll((Map<String, String>) data.get("Lists"));
        CATEGORIES.addAll(StubServer.list(data.get("Categories")));
        server.routes.put("/weshop/list/WsContentList.json", request -> {
            String source = request.param("SourceID");
            if (!LISTS.containsKey(source)) {
                return missing("No such list.");
            }
            String category = request.param("CategoryID");
            String post = request.param("TargetID").isEmpty() ? request.param("FilterID") : request.param("TargetID");
            boolean posts = LISTS.get(source).equals("Posts") && post.isEmpty();
            List<Map<String, Object>> entries = new ArrayList<>();
            for (Map<String, Object> c : CATEGORIES) {
                for (int i = 1; (category.isEmpty() || category.equals(c.get("ID"))) && i <= number(c, posts ? "Posts" : "Count"); i++) {
                    Map<String, Object> entry = posts ? post(c, i) : item(c, i);
                    if (!REMOVED.getOrDefault(source, Set.of()).contains(entry.get("ID")) && (post.isEmpty() || post.equals(entry.get("PostID")))) {
                        entries.add(entry);
                    }
                }
            }
            int size = Math.max(1, request.intParam("PageSize", 10));
            int from = Math.min(entries.size(), (Math.max(1, request.intParam("CurrentPage", 1)) - 1) * size);
            Map<String, Object> reply = StubServer.reply(true, "");
            reply.put("PageCount", Math.max(1, (entries.size() + size - 1) / size));
            reply.put(posts ? "PostItems" : "FeedItems", entries.subList(from, Math.min(entries.size(), from + size)));
            List<Map<String, Object>> categories = new ArrayList<>();
            for (Map<String, Object> c : CATEGORIES) {
                categories.add(action(c.get("Title"), 0, source, "&CategoryID=" + c.get("ID")));
                categories.get(categories.size() - 1).put("IconType", c.get("IconType"));
            }
            reply.put("Categories", categories);
            return reply;
        });
        server.routes.put("/weshop/list/WsContentListRemove.json", request -> {
            if (!LISTS.containsKey(request.param("SourceID"))) {
                return missing("No such list.");
            }
            REMOVED.computeIfAbsent(request.param("SourceID"), key -> ConcurrentHashMap.newKeySet()).add(request.param("ID"));
            return StubServer.reply(true, "Removed.");
        });
        server.routes.put(data.get("DetailUrl").toString(), request -> {
            String[] id = request.param("SourceID").split("-");
            for (Map<String, Object> c : CATEGORIES) {
                int i = id.length == 2 && id[0].equals(c.get("ID")) && id[1].matches("\\d+") ? Integer.parseInt(id[1]) : 0;
                if (i >= 1 && i <= number(c, "Count")) {
                    return page(c, i);
                }
            }
            return missing("No such product.");
        });
    }

    private static int number(Map<String, Object> map, String key) {
        return ((Number) map.get(key)).intValue();
    }

    private static Map<String, Object> missing(String message) {
        Map<String, Object> reply = StubServer.reply(false, message);
        ((Map<String, Object>) reply.get("StatusInfo")).put("Actions", data.get("Missing"));
        return reply;
    }

    private static Map<String, Object> action(Object title, int type, String source, String param) {
        Map<String, Object> action = new LinkedHashMap<>();
        action.put("Title", title);
        action.put("ActionType", type);
        action.put("SourceID", source);
        action.put("ActionParam", param);
        return action;
    }

    private static Map<String, Object> detailAction(Map<String, Object> item) {
        Map<String, Object> action = action(item.get("Title"), 345, item.get("ID").toString(), "");
        action.put("Url", data.get("DetailUrl"));
        action.put("IsDefault", true);
        return action;
    }

    private static Map<String, Object> post(Map<String, Object> c, int k) {
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("ID", c.get("ID") + "-p" + k);
        post.put("ImageUrl", "/img/post" + c.get("ID") + "_" + k + "_200x200.png");
        return post;
    }

    /** Goods i of category c: its price, its post, its cell style, and its category and page as actions. */
    private static Map<String, Object> item(Map<String, Object> c, int i) {
        Map<String, Object> item = new LinkedHashMap<>();
        String price = String.valueOf(number(c, "Price") + i);
        item.put("ID", c.get("ID") + "-" + i);
        item.put("PostID", c.get("ID") + "-p" + ((i - 1) % number(c, "Posts") + 1));
        item.put("Title", c.get("Title") + " " + i);
        item.put("Summary", "No. <b>" + i + "</b> of " + c.get("Title"));
        item.put("ImageUrl", "/img/goods" + c.get("ID") + "_" + i + "_200x200.png");
        item.put("Price", price);
        item.put("OriginalPrice", i % 2 == 0 ? String.valueOf(Integer.parseInt(price) + 20) : "");
        item.put("Stock", i * 7 % 10);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("Thumb", item.get("ImageUrl"));
        detail.put("Subject", item.get("Title"));
        detail.put("Price", price);
        detail.put("OriginalPrice", item.get("OriginalPrice"));
        detail.put("FlagText", i % 3 == 0 ? "New" : "");
        detail.put("TabIndex", i % 5);
        item.put("Style", Map.of("Type", i % 2, "Detail", detail));
        item.put("Actions", List.of(action(c.get("Title"), 340, "goods", "&CategoryID=" + c.get("ID")), detailAction(item)));
        return item;
    }

    /** The product page of goods i of category c; its other parts lead to the category's lists. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> page(Map<String, Object> c, int i) {
        Map<String, Object> item = item(c, i);
        Map<String, Object> sections = (Map<String, Object>) data.get("Sections");
        Map<String, Object> reply = StubServer.reply(true, "");
        reply.put("Detail", Map.of("Content", "<h2>" + item.get("Title") + "</h2><p>" + item.get("Summary") + "</p>"));
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("Action", section(sections, "Primary", c));
        product.put("ImageUrls", List.of(item.get("ImageUrl"), "/img/goods" + c.get("ID") + "_" + i + "b_200x200.png"));
        product.put("Name", item.get("Title"));
        product.put("Price", "$" + item.get("Price"));
        product.put("Strike", item.get("OriginalPrice").equals("") ? "" : "$" + item.get("OriginalPrice"));
        product.put("Sale", "Sold " + i * 3);
        product.put("Stock", "In stock: " + item.get("Stock"));
        product.put("Brand", c.get("Title"));
        product.put("Button", Map.of("Visible", true, "Disabled", item.get("Stock").equals(0), "Text", "All " + c.get("Title"), "Style", 1));
        reply.put("Product", product);
        reply.put("Secondary", Map.of("Action", section(sections, "Secondary", c), "Title", "Pictures", "Subtitle", c.get("Title"),
                "Detail", number(c, "Count") + " goods"));
        reply.put("Tertiary", Map.of("Action", section(sections, "Tertiary", c), "Button",
                Map.of("Visible", true, "Disabled", false, "Text", ((Map<String, Object>) sections.get("Tertiary")).get("Title"), "Style", 2)));
        Map<String, Object> banner = (Map<String, Object>) sections.get("Banner");
        reply.put("Banner", Map.of("Action", section(sections, "Banner", c), "Text", banner.get("Title"), "ImageUrl", banner.get("ImageUrl"), "Icon", banner.get("Icon")));
        List<Map<String, Object>> thumbnails = new ArrayList<>();
        for (int k = 1; k <= number(c, "Count") && thumbnails.size() < 4; k++) {
            if (k != i) {
                Map<String, Object> other = item(c, k);
                thumbnails.add(Map.of("ImageUrl", other.get("ImageUrl"), "Title", other.get("Title"), "Action", detailAction(other)));
            }
        }
        reply.put("Thumbnails", thumbnails);
        return reply;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> section(Map<String, Object> sections, String name, Map<String, Object> c) {
        Map<String, Object> section = (Map<String, Object>) sections.get(name);
        return action(section.getOrDefault("Title", c.get("Title")), number(section, "ActionType"), section.get("SourceID").toString(),
                name.equals("Banner") ? "" : "&CategoryID=" + c.get("ID"));
    }
}
