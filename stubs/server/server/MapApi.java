// Part of the backend stand-in started by StubServer.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

/**
 * Shops around a location, a shop's detail, page and items (each opens itself), the places of
 * the maps and their cards, and the shake's pick.
 */
final class MapApi {
    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        Map<String, Object> data = StubServer.data("map");
        List<Map<String, Object>> shops = StubServer.list(data.get("Shops"));
        server.routes.put("/weshop/shop/WsShopList.json", request -> {
            List<Map<String, Object>> found = new ArrayList<>();
            String keyword = request.param("Keywords").toLowerCase();
            for (Map<String, Object> shop : shops) {
                if ((request.intParam("DistrictID", 0) == 0 || ((Number) shop.get("District")).intValue() == request.intParam("DistrictID", 0))
                        && (shop.get("Name") + " " + shop.get("Address")).toLowerCase().contains(keyword)) {
                    found.add(shop);
                }
            }
            String[] location = request.param("Location").split(",");
            if (location.length == 2) {
                double latitude = Double.parseDouble(location[0]);
                double longitude = Double.parseDouble(location[1]);
                found.sort(Comparator.comparingDouble(shop -> Math.hypot(((Number) shop.get("Latitude")).doubleValue() - latitude,
                        ((Number) shop.get("Longitude")).doubleValue() - longitude)));
            }
            Map<String, Object> reply = page(found, request.intParam("CurrentPage", 1), request.intParam("PageSize", 10), "Shops");
            reply.put("Districts", data.get("Districts"));
            reply.put("Notice", data.get("Notice"));
            return reply;
        });
        server.routes.put("/weshop/shop/WsShopDetail.json", request -> {
            Map<String, Object> shop = find(shops, "ID", request.param("ShopID"));
            if (shop == null) {
                return StubServer.reply(false, "No such shop.");
            }
            Map<String, Object> reply = StubServer.reply(true, "");
            Map<String, Object> detail = new LinkedHashMap<>(shop);
            detail.put("PageUrl", "/weshop/shop/page.html?ID=" + shop.get("ID"));
            reply.put("Shop", detail);
            return reply;
        });
        server.routes.put("/weshop/shop/page.html", request -> {
            Map<String, Object> shop = find(shops, "ID", request.param("ID"));
            return shop == null ? "<html><body>No such shop.</body></html>" : "<html><body><h2>" + shop.get("Name") + "</h2><p>" + shop.getOrDefault("Description", "")
                    + "</p><p><a href=\"tel:" + shop.get("Phone") + "\">Call us</a></p><p><a href=\"actiongroup:1\">Our offers</a></p>"
                    + "<p><a href=\"/weshop/home/about.html\">About</a></p><p><a href=\"/download/app.apk\">Get our app</a></p>"
                    + "<button onclick=\"alert('Welcome to " + shop.get("Name") + "!')\">Hello</button></body></html>";
        });
        List<Map<String, Object>> items = StubServer.list(data.get("Items"));
        for (Map<String, Object> item : items) {
            String id = itemId(item);
            server.catalog.put(id, Map.of("ItemID", id, "ShopID", item.get("ShopID"), "Shop", find(shops, "ID", item.get("ShopID").toString()).get("Name"),
                    "Title", item.get("Title"), "Price", item.get("Summary"), "ImageUrl", item.get("ImageUrl")));
        }
        server.routes.put("/weshop/shop/WsShopHome.json", request -> {
            Map<String, Object> shop = find(shops, "ID", request.param("shopId"));
            if (shop == null) {
                return StubServer.reply(false, "No such shop.");
            }
            List<Map<String, Object>> categories = new ArrayList<>();
            for (Map<String, Object> category : StubServer.list(data.get("Categories"))) {
                if (category.get("ShopID").equals(shop.get("ID"))) {
                    categories.add(category);
                }
            }
            TreeSet<String> tags = new TreeSet<>();
            for (Map<String, Object> item : items) {
                if (item.get("ShopID").equals(shop.get("ID"))) {
                    tags.addAll((List<String>) item.get("Tags"));
                }
            }
            Map<String, Object> reply = StubServer.reply(true, "");
            reply.put("Name", shop.get("Name"));
            reply.put("Categories", categories);
            reply.put("Tags", new ArrayList<>(tags));
            return reply;
        });
        server.routes.put("/weshop/shop/WsSearchItems.json", request -> {
            List<Map<String, Object>> found = new ArrayList<>();
            String keywords = request.param("keywords").toLowerCase();
            for (Map<String, Object> item : items) {
                if (item.get("ShopID").equals(request.param("shopId"))
                        && (request.intParam("cid", 0) == 0 || ((Number) item.get("CategoryID")).intValue() == request.intParam("cid", 0))
                        && (request.param("tag").isEmpty() || ((List<?>) item.get("Tags")).contains(request.param("tag")))
                        && item.get("Title").toString().toLowerCase().contains(keywords)) {
                    found.add(item);
                }
            }
            Map<String, Object> reply = page(found, request.intParam("CurrentPage", 1), request.intParam("PageSize", 20), "Items");
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> item : StubServer.list(reply.get("Items"))) {
                Map<String, Object> open = new LinkedHashMap<>(item);
                open.put("Actions", List.of(Map.of("Title", item.get("Title"), "ActionType", 300, "ActionParam", "&ItemID=" + itemId(item))));
                shown.add(open);
            }
            reply.put("Items", shown);
            return reply;
        });
        List<Map<String, Object>> places = StubServer.list(data.get("Places"));
        server.routes.put("/weshop/map/WsMapList.json", request -> page(places, request.intParam("CurrentPage", 1), request.intParam("PageSize", places.size()), "FeedItems"));
        server.routes.put("/weshop/map/WsMapCard.json", request -> {
            Map<String, Object> place = find(places, "ID", request.param("SourceID"));
            if (place == null) {
                return StubServer.reply(false, "No such place.");
            }
            Map<String, Object> reply = StubServer.reply(true, "");
            reply.put("FeedItems", List.of(place));
            return reply;
        });
        List<Map<String, Object>> picks = StubServer.list(data.get("ShakeItems"));
        server.routes.put("/weshop/shake/WsShake.json", request -> {
            Map<String, Object> reply = StubServer.reply(true, "");
            reply.put("FeedItems", List.of(picks.get(RANDOM.nextInt(picks.size()))));
            return reply;
        });
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        for (Map<String, Object> entry : list) {
            if (String.valueOf(entry.get(key)).equals(value)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Page n (n below 1 is page 1) of the list under the key, with CurrentPage and PageCount (at
     * least 1).
     */
    private static Map<String, Object> page(List<Map<String, Object>> list, int current, int size, String key) {
        int pages = Math.max(1, (list.size() + size - 1) / size);
        current = Math.max(1, current);
        Map<String, Object> reply = StubServer.reply(true, "");
        reply.put("CurrentPage", current);
        reply.put("PageCount", pages);
        reply.put(key, list.subList(Math.min(list.size(), (current - 1) * size), Math.min(list.size(), current * size)));
        return reply;
    }

    /** A shop item's number on the item pages: "i7" is item 107. */
    private static String itemId(Map<String, Object> item) {
        return String.valueOf(100 + Integer.parseInt(item.get("ID").toString().substring(1)));
    }
}
