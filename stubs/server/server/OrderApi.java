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
final class OrderApi {
    private static final Map<Long, String> STATES = Map.of(3L, "Awaiting payment", 4L, "Shipped", 5L, "Received", 6L, "Finished", 8L, "In dispute");

    @SuppressWarnings("unchecked")
    static void register(StubServer server) {
        Map<String, Object> data = StubServer.data("order");
        List<Map<String, Object>> coupons = StubServer.list(data.get("Coupons"));
        List<Map<String, Object>> offers = StubServer.list(data.get("Offers"));
        Map<String, Object> keys = (Map<String, Object>) data.get("Keys");
        List<Map<String, Object>> orders = StubServer.list(data.get("Orders"));
        List<Map<String, Object>> cart = StubServer.list(data.get("Cart"));
        List<Map<String, Object>> addresses = StubServer.list(data.get("Addresses"));
        List<byte[]> pictures = new ArrayList<>();
        String signKey = signKey();

        server.routes.put("/weshop/coupon/wsusercouponlist.json", request -> {
            Map<String, Object> reply = StubServer.reply(true, "");
            synchronized (data) {
                if (request.param("ft").equals("-2")) {
                    List<Object> all = new ArrayList<>(coupons);
                    all.addAll(offers);
                    reply.put("Coupons", all);
                    return reply;
                }
                int page = Math.max(1, request.intParam("CurrentPage", 1));
                reply.put("Coupons", page(coupons, page, request.intParam("PageSize", 20), reply));
                reply.put("OtherCoupons", page == 1 ? new ArrayList<>(offers) : List.of());
            }
            return reply;
        });
        server.routes.put("/weshop/coupon/WsAcceptCoupon.json", request -> {
            synchronized (data) {
                Map<String, Object> offer = find(offers, "RecordID", request.param("logId"));
                if (offer == null) {
                    return StubServer.reply(false, "This offer is gone.");
                }
                offers.remove(offer);
                offer.put("RecordID", 0);
                coupons.add(0, offer);
            }
            return StubServer.reply(true, "The coupon is yours.");
        });
        server.routes.put("/weshop/coupon/WsRejectCoupon.json", request -> {
            synchronized (data) {
                if (!offers.remove(find(offers, "RecordID", request.param("logId")))) {
                    return StubServer.reply(false, "This offer is gone.");
                }
            }
            return StubServer.reply(true, "The offer is turned down.");
        });
        server.routes.put("/weshop/coupon/WsDrawCoupon.json", request -> {
            synchronized (data) {
                Map<String, Object> coupon = (Map<String, Object>) keys.remove(request.param("key"));
                if (coupon == null) {
                    return StubServer.reply(false, "This key is not valid, or it was used already.");
                }
                coupon.put("ID", server.nextId() + 1000);
                coupons.add(0, coupon);
                Map<String, Object> reply = StubServer.reply(true, "");
                reply.put("Detail", coupon);
                return reply;
            }
        });

        server.routes.put("/pay/PayGet.json", request -> {
            Map<String, Object> bill = (Map<String, Object>) ((Map<String, Object>) data.get("Bills")).get(request.param("SourceID"));
            if (bill == null || !request.param("PayType").matches("[12]")) {
                return StubServer.reply(false, "Nothing to pay here.");
            }
            Map<String, Object> reply = StubServer.reply(true, "");
            reply.put("OrderInfo", "out_trade_no=\"" + request.param("SourceID") + "\"&subject=\"" + bill.get("Subject") + "\"&total_fee=\"" + bill.get("Total") + "\"&pay_type=\"" + request.param("PayType") + "\"");
            reply.put("SignKey", signKey);
            return reply;
        });
        server.routes.put("/weshop/order/WsOrderPayInfo.json", request -> {
            double total = 0;
            String toUid = "";
            for (String tid : request.param("TIDs").split(",")) {
                Map<String, Object> order = find(orders, "TID", tid);
                if (order == null || ((Number) order.get("Status")).longValue() != 3) {
                    return StubServer.reply(false, "This order cannot be paid now.");
                }
                total += Double.parseDouble(order.get("Total").toString());
                toUid = order.get("ToUID").toString();
            }
            Map<String, Object> reply = StubServer.reply(true, "");
            reply.put("TID", Long.parseLong(request.param("TID")));
            reply.put("TIDs", request.param("TIDs"));
            reply.put("ToUID", toUid);
            reply.put("Total", String.format("%.2f", total));
            reply.put("OrderInfo", "out_trade_no=\"" + request.param("TIDs") + "\"&total_fee=\"" + String.format("%.2f", total) + "\"");
            reply.put("SignKey", signKey);
            return reply;
        });
        server.routes.put("/weshop/order/WsOrderPayCheck.json", request -> {
            Map<String, Object> reply = StubServer.reply(true, "");
            reply.put("Checked", false);
            return reply;
        });
        server.routes.put("/weshop/order/WsOrderArgue.json", request -> {
            Map<String, Object> order = find(orders, "TID", request.param("TID"));
            if (request.param("msg").isBlank()) {
                return StubServer.reply(false, "Please say what went wrong.");
            }
            if (order == null || !List.of(4L, 5L).contains(((Number) order.get("Status")).longValue())) {
                return StubServer.reply(false, "This order cannot be disputed.");
            }
            order.put("Status", 8L);
            order.put("Dispute", request.param("msg"));
            return StubServer.reply(true, "Your dispute is sent.");
        });
        server.routes.put("/weshop/order/WsOrderFinish.json", request -> {
            Map<String, Object> order = find(orders, "TID", request.param("TID"));
            if (order == null || ((Number) order.get("Status")).longValue() != 5) {
                return StubServer.reply(false, "This order cannot be evaluated.");
            }
            order.put("Status", 6L);
            order.put("Evaluation", Map.of("Text", request.param("msg"), "PicIds", request.param("PicIds")));
            return StubServer.reply(true, "Thank you.");
        });
        server.routes.put("/weshop/order/WsOrderLogistic.json", request -> {
            Map<String, Object> order = find(orders, "TID", request.param("TID"));
            if (order == null || !order.containsKey("Shipped")) {
                return StubServer.reply(false, "This order has not been shipped.");
            }
            List<Object> entries = new ArrayList<>();
            for (Map<String, Object> step : StubServer.list(data.get("Parcel"))) {
                entries.add(Map.of("Time", LocalDate.now().minusDays(((Number) step.get("DaysAgo")).longValue()) + " " + step.get("Clock"), "Content", step.get("Content")));
            }
            Map<String, Object> reply = StubServer.reply(true, "");
            reply.put("Entries", entries);
            return reply;
        });
        server.routes.put("/weshop/order/WsOrderList.json", request -> {
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> order : orders) {
                if ((request.intParam("FilterType", 0) == 0 || order.get("Status").toString().equals(request.param("FilterType")))
                        && (request.param("TID").isEmpty() || order.get("TID").toString().equals(request.param("TID")))) {
                    shown.add(order);
                }
            }
            Map<String, Object> reply = StubServer.reply(true, "");
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> order : page(shown, request.intParam("CurrentPage", 1), request.intParam("PageSize", 10), reply)) {
                page.add(order(order));
            }
            reply.put("Orders", page);
            return reply;
        });

        server.routes.put("/weshop/cart/WsCartList.json", request -> {
            Map<String, Object> reply = StubServer.reply(true, "");
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> line : lines(data, cart, request)) {
                Map<String, Object> item = new LinkedHashMap<>((Map<String, Object>) line.get("Goods"));
                item.put("Count", line.get("Count"));
                items.add(item);
            }
            reply.put("Items", items);
            return reply;
        });
        server.routes.put("/weshop/cart/WsOrderPreview.json", request -> {
            Map<String, Object> reply = StubServer.reply(true, "");
            List<Object> groups = new ArrayList<>();
            for (Map.Entry<String, Double> shop : amounts(data, cart, request).entrySet()) {
                List<Object> choices = new ArrayList<>();
                choices.add(Map.of("Status", 0, "ID", 0, "Detail", Map.of("Name", "No coupon", "Value", "0")));
                for (Map<String, Object> coupon : coupons) {
                    if (((Map<String, Object>) coupon.get("Company")).get("Name").equals(shop.getKey())) {
                        choices.add(Map.of("Status", 1, "ID", coupon.get("ID"), "Detail", coupon));
                    }
                }
                groups.add(Map.of("Shop", shop.getKey(), "Amount", String.format("%.2f", shop.getValue()),
                        "Freight", String.format("%.2f", ((Map<String, Object>) data.get("Freight")).get(shop.getKey())), "Coupons", choices));
            }
            if (groups.isEmpty()) {
                return StubServer.reply(false, "There is nothing to order.");
            }
            reply.put("Groups", groups);
            if (!addresses.isEmpty()) {
                reply.put("Address", addresses.get(0));
            }
            return reply;
        });
        server.routes.put("/weshop/cart/WsOrderSubmit.json", request -> {
            synchronized (data) {
                if (find(addresses, "ID", request.param("AddressID")) == null) {
                    return StubServer.reply(false, "Please add a receiver address.");
                }
                String[] chosen = request.param("Coupons").split(",");
                List<String> tids = new ArrayList<>();
                int g = 0;
                for (Map.Entry<String, Double> shop : amounts(data, cart, request).entrySet()) {
                    Map<String, Object> coupon = g < chosen.length ? find(coupons, "ID", chosen[g]) : null;
                    g++;
                    double total = shop.getValue() + ((Number) ((Map<String, Object>) data.get("Freight")).get(shop.getKey())).doubleValue();
                    if (coupon != null) {
                        total -= Double.parseDouble(coupon.get("Value").toString());
                        coupons.remove(coupon);
                    }
                    Map<String, Object> order = new LinkedHashMap<>();
                    order.put("TID", (long) orders.size() + 1);
                    order.put("Title", "Order at " + shop.getKey());
                    order.put("Status", 3L);
                    order.put("Total", String.format("%.2f", Math.max(0, total)));
                    order.put("ToUID", shop.getKey());
                    order.put("Goods", List.of());
                    orders.add(0, order);
                    tids.add(order.get("TID").toString());
                }
                if (request.param("SkuID").isEmpty()) {
                    cart.clear();
                }
                Map<String, Object> reply = StubServer.reply(true, "");
                reply.put("Pay", Map.of("Title", "Pay", "ActionType", 312, "ActionParam", "TID=" + tids.get(0) + "&TIDs=" + String.join(",", tids)));
                return reply;
            }
        });

        server.routes.put("/weshop/user/WsReceiverList.json", request -> {
            if (request.user() == null) {
                return StubServer.reply(false, "Please log in to see your addresses.");
            }
            Map<String, Object> reply = StubServer.reply(true, "");
            reply.put("Addresses", addresses);
            return reply;
        });
        server.routes.put("/weshop/user/WsReceiverSave.json", request -> {
            if (request.user() == null) {
                return StubServer.reply(false, "Please log in to save an address.");
            }
            if (!request.param("Phone").matches("\\+?\\d{7,15}") || request.param("Region").split(" ").length != 4) {
                return StubServer.reply(false, "The phone number or the region is not valid.");
            }
            Map<String, Object> address = find(addresses, "ID", request.param("ID"));
            if (address == null) {
                address = new LinkedHashMap<>();
                address.put("ID", (long) server.nextId() + 100);
                addresses.add(address);
            }
            for (String key : new String[]{"Region", "Name", "Phone", "Postcode"}) {
                address.put(key, request.param(key));
            }
            Map<String, Object> reply = StubServer.reply(true, "Saved.");
            reply.put("ID", address.get("ID"));
            return reply;
        });
        server.routes.put("/weshop/order/WsPicUpload.json", request -> {
            if (request.body.length == 0) {
                return StubServer.reply(false, "The picture is empty.");
            }
            synchronized (pictures) {
                pictures.add(request.body);
                Map<String, Object> reply = StubServer.reply(true, "");
                reply.put("Pictures", List.of(Map.of("ID", pictures.size())));
                return reply;
            }
        });
    }

    /** The public key that payers' answers are checked with. */
    static String signKey() {
        try {
            return Base64.getEncoder().encodeToString(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic().getEncoded());
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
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
        int count = Math.max(1, (list.size() + size - 1) / size);
        reply.put("PageInfo", Map.of("CurrentPage", page, "PageCount", count));
        return new ArrayList<>(list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size)));
    }

    /** An order as the list shows it, with what can be done with it in its state. */
    static Map<String, Object> order(Map<String, Object> order) {
        Map<String, Object> shown = new LinkedHashMap<>(order);
        long status = ((Number) order.get("Status")).longValue();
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

    /** What is ordered: the goods SkuID x BuyCount when named, else the cart; shop by shop. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> lines(Map<String, Object> data, List<Map<String, Object>> cart, StubServer.Request request) {
        List<Map<String, Object>> ordered = request.param("SkuID").isEmpty() ? cart
                : List.of(Map.of("SkuID", request.param("SkuID"), "Count", (long) request.intParam("BuyCount", 1)));
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> line : ordered) {
            Map<String, Object> goods = find(StubServer.list(data.get("Goods")), "SkuID", line.get("SkuID").toString());
            if (goods != null) {
                lines.add(Map.of("Goods", goods, "Count", line.get("Count")));
            }
        }
        lines.sort((a, b) -> ((Map<String, Object>) a.get("Goods")).get("Shop").toString().compareTo(((Map<String, Object>) b.get("Goods")).get("Shop").toString()));
        return lines;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Double> amounts(Map<String, Object> data, List<Map<String, Object>> cart, StubServer.Request request) {
        Map<String, Double> amounts = new LinkedHashMap<>();
        for (Map<String, Object> line : lines(data, cart, request)) {
            Map<String, Object> goods = (Map<String, Object>) line.get("Goods");
            amounts.merge(goods.get("Shop").toString(), ((Number) goods.get("Price")).doubleValue() * ((Number) line.get("Count")).doubleValue(), Double::sum);
        }
        return amounts;
    }
}
