// Part of the backend stand-in started by StubServer.
package server;

import java.security.KeyPairGenerator;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Coupons, payments, the cart and orders, parcels, receiver addresses and uploaded pictures. The
 * state is the seed of data/order.json, changed by every write.
 */
@SuppressWarnings("unchecked")
final class OrderApi {
    private static final Map<Long, String> STATES = Map.of(3L, "Awaiting payment", 4L, "Shipped", 5L, "Received", 6L, "Finished", 8L, "In dispute");
    private static final String SIGN_KEY = signKey();

    static void register(StubServer server) {
        Map<String, Object> data = StubServer.data("order");
        List<Map<String, Object>> coupons = StubServer.list(data.get("Coupons"));
        List<Map<String, Object>> offers = StubServer.list(data.get("Offers"));
        Map<String, Object> keys = (Map<String, Object>) data.get("Keys");
        List<Map<String, Object>> orders = StubServer.list(data.get("Orders"));
        List<Map<String, Object>> cart = StubServer.list(data.get("Cart"));
        List<Map<String, Object>> addresses = StubServer.list(data.get("Addresses"));
        Map<String, Object> freight = (Map<String, Object>) data.get("Freight");
        List<byte[]> pictures = new ArrayList<>();

        route(server, data, "/weshop/coupon/wsusercouponlist.json", request -> {
            Map<String, Object> reply = StubServer.reply(true, "");
            if (request.param("ft").equals("-2")) {
                List<Object> all = new ArrayList<>(coupons);
                all.addAll(offers);
                reply.put("Coupons", all);
                return reply;
            }
            int page = Math.max(1, request.intParam("CurrentPage", 1));
            reply.put("Coupons", page(coupons, page, request.intParam("PageSize", 20), reply));
            reply.put("OtherCoupons", page == 1 ? offers : List.of());
            return reply;
        });
        route(server, data, "/weshop/coupon/WsAcceptCoupon.json", request -> {
            Map<String, Object> offer = find(offers, "RecordID", request.param("logId"));
            if (!offers.remove(offer)) {
                return StubServer.reply(false, "This offer is gone.");
            }
            offer.put("RecordID", 0);
            coupons.add(0, offer);
            return StubServer.reply(true, "The coupon is yours.");
        });
        route(server, data, "/weshop/coupon/WsRejectCoupon.json", request -> offers.remove(find(offers, "RecordID", request.param("logId")))
                ? StubServer.reply(true, "The offer is turned down.") : StubServer.reply(false, "This offer is gone."));
        route(server, data, "/weshop/coupon/WsDrawCoupon.json", request -> {
            Map<String, Object> coupon = (Map<String, Object>) keys.remove(request.param("key"));
            if (coupon == null) {
                return StubServer.reply(false, "This key is not valid, or it was used already.");
            }
            coupon.put("ID", server.nextId() + 1000);
            coupons.add(0, coupon);
            return with("Detail", coupon);
        });

        route(server, data, "/pay/PayGet.json", request -> {
            Map<String, Object> bill = (Map<String, Object>) ((Map<String, Object>) data.get("Bills")).get(request.param("SourceID"));
            if (bill == null || !request.param("PayType").matches("[12]")) {
                return StubServer.reply(false, "Nothing to pay here.");
            }
            return pay("out_trade_no=\"" + request.param("SourceID") + "\"&subject=\"" + bill.get("Subject") + "\"&total_fee=\"" + bill.get("Total") + "\"");
        });
        route(server, data, "/weshop/order/WsOrderPayInfo.json", request -> {
            double total = 0;
            Map<String, Object> order = null;
            for (String tid : request.param("TIDs").split(",")) {
                order = find(orders, "TID", tid);
                if (order == null || status(order) != 3) {
                    return StubServer.reply(false, "This order cannot be paid now.");
                }
                total += Double.parseDouble(order.get("Total").toString());
            }
            Map<String, Object> reply = pay("out_trade_no=\"" + request.param("TIDs") + "\"&total_fee=\"" + String.format("%.2f", total) + "\"");
            reply.put("TID", request.intParam("TID", 0));
            reply.put("TIDs", request.param("TIDs"));
            reply.put("ToUID", order.get("Shop"));
            reply.put("Total", String.format("%.2f", total));
            return reply;
        });
        route(server, data, "/weshop/order/WsOrderPayCheck.json", request -> with("Checked", false));
        route(server, data, "/weshop/order/WsOrderArgue.json", request -> {
            Map<String, Object> order = find(orders, "TID", request.param("TID"));
            if (request.param("msg").isBlank()) {
                return StubServer.reply(false, "Please say what went wrong.");
            }
            if (order == null || status(order) != 4 && status(order) != 5) {
                return StubServer.reply(false, "This order cannot be disputed.");
            }
            order.put("Status", 8L);
            order.put("Dispute", request.param("msg"));
            return StubServer.reply(true, "Your dispute is sent.");
        });
        route(server, data, "/weshop/order/WsOrderFinish.json", request -> {
            Map<String, Object> order = find(orders, "TID", request.param("TID"));
            if (order == null || status(order) != 5) {
                return StubServer.reply(false, "This order cannot be evaluated.");
            }
            order.put("Status", 6L);
            order.put("Evaluation", Map.of("Text", request.param("msg"), "PicIds", request.param("PicIds")));
            return StubServer.reply(true, "Thank you.");
        });
        route(server, data, "/weshop/order/WsOrderLogistic.json", request -> {
            Map<String, Object> order = find(orders, "TID", request.param("TID"));
            if (order == null || !order.containsKey("Shipped")) {
                return StubServer.reply(false, "This order has not been shipped.");
            }
            List<Object> entries = new ArrayList<>();
            for (Map<String, Object> step : StubServer.list(data.get("Parcel"))) {
                entries.add(Map.of("Time", LocalDate.now().minusDays((Long) step.get("DaysAgo")) + " " + step.get("Clock"), "Content", step.get("Content")));
            }
            return with("Entries", entries);
        });
        route(server, data, "/weshop/order/WsOrderList.json", request -> {
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> order : orders) {
                if (request.intParam("FilterType", 0) == 0 || status(order) == request.intParam("FilterType", 0)) {
                    if (request.param("TID").isEmpty() || order.get("TID").toString().equals(request.param("TID"))) {
                        shown.add(order(order));
                    }
                }
            }
            Map<String, Object> reply = StubServer.reply(true, "");
            reply.put("Orders", page(shown, request.intParam("CurrentPage", 1), request.intParam("PageSize", 10), reply));
            return reply;
        });

        route(server, data, "/weshop/cart/WsCartList.json", request -> {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> line : lines(data, cart, request)) {
                Map<String, Object> item = new LinkedHashMap<>((Map<String, Object>) line.get("Goods"));
                item.put("Count", line.get("Count"));
                items.add(item);
            }
            return with("Items", items);
        });
        route(server, data, "/weshop/cart/WsOrderPreview.json", request -> {
            List<Object> groups = new ArrayList<>();
            for (Map.Entry<String, Double> shop : amounts(data, cart, request).entrySet()) {
                List<Object> choices = new ArrayList<>(List.of(Map.of("Status", 0, "ID", 0, "Detail", Map.of("Name", "No coupon", "Value", "0"))));
                for (Map<String, Object> coupon : coupons) {
                    if (((Map<String, Object>) coupon.get("Company")).get("Name").equals(shop.getKey())) {
                        choices.add(Map.of("Status", 1, "ID", coupon.get("ID"), "Detail", coupon));
                    }
                }
                groups.add(Map.of("Shop", shop.getKey(), "Amount", String.format("%.2f", shop.getValue()),
                        "Freight", String.format("%.2f", freight.get(shop.getKey())), "Coupons", choices));
            }
            Map<String, Object> reply = groups.isEmpty() ? StubServer.reply(false, "There is nothing to order.") : with("Groups", groups);
            if (!addresses.isEmpty()) {
                reply.put("Address", addresses.get(0));
            }
            return reply;
        });
        route(server, data, "/weshop/cart/WsOrderSubmit.json", request -> {
            if (find(addresses, "ID", request.param("AddressID")) == null) {
                return StubServer.reply(false, "Please add a receiver address.");
            }
            List<String> chosen = List.of(request.param("Coupons").split(","));
            List<String> tids = new ArrayList<>();
            for (Map.Entry<String, Double> shop : amounts(data, cart, request).entrySet()) {
                Map<String, Object> coupon = find(coupons, "ID", tids.size() < chosen.size() ? chosen.get(tids.size()) : "");
                double total = shop.getValue() + ((Number) freight.get(shop.getKey())).doubleValue();
                if (coupons.remove(coupon)) {
                    total -= Double.parseDouble(coupon.get("Value").toString());
                }
                long tid = orders.size() + 1;
                orders.add(0, new LinkedHashMap<>(Map.of("TID", tid, "Title", "Order at " + shop.getKey(), "Shop", shop.getKey(), "Status", 3L,
                        "Total", String.format("%.2f", Math.max(0, total)), "Goods", List.of())));
                tids.add(String.valueOf(tid));
            }
            if (request.param("SkuID").isEmpty()) {
                cart.clear();
            }
            return with("Pay", Map.of("Title", "Pay", "ActionType", 312, "ActionParam", "TID=" + tids.get(0) + "&TIDs=" + String.join(",", tids)));
        });

        route(server, data, "/weshop/user/WsReceiverList.json", request ->
                request.user() == null ? StubServer.reply(false, "Please log in to see your addresses.") : with("Addresses", addresses));
        route(server, data, "/weshop/user/WsReceiverSave.json", request -> {
            if (request.user() == null) {
                return StubServer.reply(false, "Please log in.");
            }
            if (!request.param("Phone").matches("\\+?\\d{7,15}") || request.param("Region").split(" ").length != 4) {
                return StubServer.reply(false, "The phone number or the region is not valid.");
            }
            Map<String, Object> address = find(addresses, "ID", request.param("ID"));
            if (address == null) {
                address = new LinkedHashMap<>(Map.of("ID", (long) server.nextId() + 100));
                addresses.add(address);
            }
            for (String key : new String[]{"Region", "Name", "Phone", "Postcode"}) {
                address.put(key, request.param(key));
            }
            return with("ID", address.get("ID"));
        });
        route(server, data, "/weshop/order/WsPicUpload.json", request -> {
            if (request.body.length == 0) {
                return StubServer.reply(false, "The picture is empty.");
            }
            pictures.add(request.body);
            return with("Pictures", List.of(Map.of("ID", pictures.size())));
        });
    }

    /** Routes of this part take turns on their state. */
    static void route(StubServer server, Object lock, String path, StubServer.Route route) {
        server.routes.put(path, request -> {
            synchronized (lock) {
                return route.handle(request);
            }
        });
    }

    static Map<String, Object> with(String key, Object value) {
        Map<String, Object> reply = StubServer.reply(true, "");
        reply.put(key, value);
        return reply;
    }

    /** What a payer needs: the order text and the public key that its answers are checked with. */
    static Map<String, Object> pay(String orderInfo) {
        Map<String, Object> reply = with("OrderInfo", orderInfo);
        reply.put("SignKey", SIGN_KEY);
        return reply;
    }

    static String signKey() {
        try {
            return Base64.getEncoder().encodeToString(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic().getEncoded());
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static long status(Map<String, Object> order) {
        return ((Number) order.get("Status")).longValue();
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        for (Map<String, Object> entry : list) {
            if (String.valueOf(entry.get(key)).equals(value)) {
                return entry;
            }
        }
        return null;
    }

    /** One page of the list; PageInfo goes into the reply. */
    static <T> List<T> page(List<T> list, int page, int size, Map<String, Object> reply) {
        reply.put("PageInfo", Map.of("CurrentPage", page, "PageCount", Math.max(1, (list.size() + size - 1) / size)));
        return new ArrayList<>(list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size)));
    }

    /** An order as the list shows it, with what can be done with it in its state. */
    static Map<String, Object> order(Map<String, Object> order) {
        Map<String, Object> shown = new LinkedHashMap<>(order);
        long status = status(order);
        String params = "TID=" + order.get("TID");
        shown.put("Params", params);
        shown.put("State", STATES.get(status));
        List<Object> actions = new ArrayList<>();
        if (status == 3) {
            actions.add(Map.of("Title", "Pay", "ActionType", 312, "ActionParam", params + "&TIDs=" + order.get("TID")));
        }
        if (status == 5) {
            actions.add(Map.of("Title", "Evaluate", "ActionType", 318, "ActionParam", params));
        }
        if (status == 4 || status == 5) {
            actions.add(Map.of("Title", "Open a dispute", "ActionType", 317, "ActionParam", params));
        }
        if (order.containsKey("Shipped")) {
            actions.add(Map.of("Title", "Track the parcel", "ActionType", 316, "ActionParam", params));
        }
        shown.put("Actions", actions);
        return shown;
    }

    /** What is ordered, shop by shop: SkuID x BuyCount when named, else the cart. */
    static List<Map<String, Object>> lines(Map<String, Object> data, List<Map<String, Object>> cart, StubServer.Request request) {
        List<Map<String, Object>> ordered = request.param("SkuID").isEmpty() ? cart : List.of(Map.of("SkuID", request.param("SkuID"), "Count", (long) request.intParam("BuyCount", 1)));
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> line : ordered) {
            Map<String, Object> goods = find(StubServer.list(data.get("Goods")), "SkuID", line.get("SkuID").toString());
            if (goods == null) {
                goods = request.server().goods.get(line.get("SkuID").toString());
            }
            if (goods != null) {
                lines.add(Map.of("Goods", goods, "Count", line.get("Count"), "Shop", goods.get("Shop")));
            }
        }
        lines.sort((a, b) -> a.get("Shop").toString().compareTo(b.get("Shop").toString()));
        return lines;
    }

    static Map<String, Double> amounts(Map<String, Object> data, List<Map<String, Object>> cart, StubServer.Request request) {
        Map<String, Double> amounts = new LinkedHashMap<>();
        for (Map<String, Object> line : lines(data, cart, request)) {
            double price = ((Number) ((Map<String, Object>) line.get("Goods")).get("Price")).doubleValue();
            amounts.merge(line.get("Shop").toString(), price * ((Number) line.get("Count")).doubleValue(), Double::sum);
        }
        return amounts;
    }
}
