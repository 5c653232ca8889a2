// Stand-in for the app's backend, which is not part of this code: a small server on the JDK's
// com.sun.net.httpserver that keeps its state in memory, seeded from the files in data/.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class StubServer {
    public static final int PORT = 8313;

    /** Answers a request with a Map (sent as JSON), a String (sent as HTML) or bytes (sent as PNG). */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    public static final class Request {
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        /** The body of a POST, e.g. an uploaded picture. */
        public byte[] body = new byte[0];
        private final StubServer server;

        Request(StubServer server, String path, String rawQuery) {
            this.server = server;
            this.path = path;
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }

        public String param(String name) {
            return query.getOrDefault(name, "");
        }

        public int intParam(String name, int otherwise) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        public StubServer server() {
            return server;
        }

        /** The user that the request's LoginStr names, or null when it names no open session. */
        public String user() {
            return server.sessions.get(param("LoginStr"));
        }
    }

    public final Map<String, Route> routes = new ConcurrentHashMap<>();
    /** User name to password. */
    public final Map<String, String> users = new ConcurrentHashMap<>();
    /** Login string to user name. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Items other parts list (a shop's search, say), by ItemID: ItemID, ShopID, Title, Price, ImageUrl. */
    public final Map<String, Map<String, Object>> catalog = new ConcurrentHashMap<>();
    /** What can be bought, by SkuID: SkuID, Shop, Title, Spec, Price, Stock, Image. */
    public final Map<String, Map<String, Object>> goods = new ConcurrentHashMap<>();
    /** User name to the id every part knows the user by. */
    public final Map<String, Long> userIds = new ConcurrentHashMap<>();
    /** The home configuration it serves; tests may change it. */
    public Map<String, Object> home;
    private HttpServer http;
    private int counter;

    public StubServer() {
        HomeApi.register(this);
        AccountApi.register(this);
        ShopDetailApi.register(this);
        SocialApi.register(this);
        ActionApi.register(this);
        MapApi.register(this);
        MediaApi.register(this);
        WebAppApi.register(this);
        OrderApi.register(this);
        ClistApi.register(this);
    }

    public static Map<String, Object> reply(boolean success, String message) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("Success", success);
        status.put("Message", message);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("StatusInfo", status);
        return reply;
    }

    /** The seed data of one part, read from stubs/server/data/<part>.json. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> data(String part) {
        try {
            return (Map<String, Object>) Json.parse(Files.readString(Path.of("stubs/server/data/" + part + ".json")));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public long userId(String name) {
        return userIds.computeIfAbsent(name, key -> 1000L + nextId());
    }

    public synchronized int nextId() {
        return ++counter;
    }

    /** Opens a session for the user and returns its login string. */
    public String openSession(String user) {
        String loginString = "L" + nextId() + "x" + Long.toHexString(System.nanoTime());
        sessions.put(loginString, user);
        return loginString;
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(this, exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery());
        request.body = exchange.getRequestBody().readAllBytes();
        byte[] body;
        String type;
        int code = 200;
        try {
            Route route = routes.get(request.path);
            Object answer = request.path.startsWith("/img/") ? image(request) : route == null ? null : route.handle(request);
            if (answer == null) {
                code = 404;
                answer = reply(false, "No such page: " + request.path);
            }
            type = answer instanceof byte[] ? "image/png" : answer instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
            body = answer instanceof byte[] ? (byte[]) answer : (answer instanceof String ? (String) answer : Json.write(answer)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            code = 500;
            type = "text/plain";
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A placeholder picture: "/img/<name>_<w>x<h>.png" has that size unless W and H ask for
     * another; the colour comes from the name.
     */
    private static byte[] image(Request request) throws IOException {
        String name = request.path.substring(5);
        Matcher size = Pattern.compile("(\\d+)x(\\d+)").matcher(name);
        boolean sized = size.find();
        int width = request.intParam("W", sized ? Integer.parseInt(size.group(1)) : 64);
        int height = request.intParam("H", sized ? Integer.parseInt(size.group(2)) : 64);
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = picture.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((name.replaceAll("_?\\d+x\\d+", "").hashCode() & 0xff) / 255f, 0.6f, 0.85f)));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object value) {
        return (List<Map<String, Object>>) value;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        new StubServer().start(port);
        System.out.println("Stand-in server on http://127.0.0.1:" + port);
    }
}
