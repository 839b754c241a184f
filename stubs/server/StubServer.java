// Stands in for every remote host of the app: its own servers (push, notification messages, promotions,
// discount codes, orders) and, through PhotoServices, the Facebook, Instagram and VK sign-in pages and photo APIs.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One HTTP server on loopback for all hosts in {@link #HOSTS}. A request for https://HOST/PATH arrives as
 * http://127.0.0.1:PORT/HOST/PATH (the test harness maps the URLs), so the first path segment names the host.
 */
public class StubServer {
    public static final Set<String> HOSTS = Set.of(
            "qa.photoorders.example", "qa.shop.example", "qa.photoservice.example", "qa.photoapp.example",
            "www.facebook.com", "graph.facebook.com", "api.instagram.com", "graph.instagram.com",
            "oauth.vk.com", "api.vk.com");
    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** An order as the app placed it: its parameters, its items, its payment. */
    public static class Order {
        public final String id;
        public final String token;
        public final Map<String, Object> params;
        public final List<Item> items = new ArrayList<>();
        public final LocalDateTime placed = now();
        public Map<String, Object> payment;
        public LocalDateTime paid;
        public String trackNumber;
        public LocalDateTime shipped;

        Order(String id, String token, Map<String, Object> params) {
            this.id = id;
            this.token = token;
            this.params = params;
        }
    }

    /** An item attached to an order, and the picture uploaded for it (null until then). */
    public static class Item {
        public final String id;
        public final Map<String, Object> params;
        public byte[] image;
        public LocalDateTime received;

        Item(String id, Map<String, Object> params) {
            this.id = id;
            this.params = params;
        }
    }

    record Reply(int status, String type, byte[] body, String location) {
    }

    private final HttpServer http;
    private final PhotoServices photos;
    private final Map<String, Object> data;
    private final Map<String, String> pushTokens = new LinkedHashMap<>(); // push token -> application
    private final List<Order> orders = new ArrayList<>();
    private int lastId;

    /** photoFolder: one sub-folder per album; dataFile: promotions, discount codes and notification messages. */
    @SuppressWarnings("unchecked")
    public StubServer(Path photoFolder, Path dataFile) throws IOException {
        photos = new PhotoServices(photoFolder);
        data = (Map<String, Object>) Json.parse(Files.readString(dataFile));
        // Unlike the real Facebook, Instagram and VK hosts, which are reached over HTTPS, this
        // answers plain HTTP, and only on a loopback address at a free port picked when the server
        // is created; every host in HOSTS shares this one server.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Push tokens registered so far, each with its application. */
    public synchronized Map<String, String> pushTokens() {
        return new LinkedHashMap<>(pushTokens);
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders);
    }

    /** Every access token issued so far expires now. */
    public synchronized void expireTokens() {
        photos.expireTokens();
    }

    /** The order leaves with the given tracking number (shown by the order history). */
    public synchronized void ship(String orderId, String trackNumber) {
        Order o = order(orderId);
        o.trackNumber = trackNumber;
        o.shipped = now();
    }

    private void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String[] hostAndPath = uri.getPath().substring(1).split("/", 2);
        String path = "/" + (hostAndPath.length > 1 ? hostAndPath[1] : "");
        Map<String, String> query = form(uri.getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        Reply r;
        synchronized (this) {
            try {
                r = hostAndPath[0].startsWith("qa.")
                        ? app(ex.getRequestMethod(), path, query, body)
                        : photos.answer(hostAndPath[0], ex.getRequestMethod(), path, query, body);
            } catch (IllegalArgumentException e) {
                r = json(400, obj("error", e.getMessage()));
            }
        }
        if (r.location() != null) {
            ex.getResponseHeaders().set("Location", r.location());
        }
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(r.status(), r.body().length == 0 ? -1 : r.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(r.body());
        }
    }

    @SuppressWarnings("unchecked")
    private Reply app(String method, String path, Map<String, String> q, byte[] body) {
        String[] p = path.substring(1).split("/");
        boolean get = method.equals("GET");
        if (!get && path.equals("/gcm/register")) {
            Map<String, Object> m = jsonObject(body);
            if (text(m.get("gcm_application")) == null || text(m.get("gcm_token")) == null) {
                return json(400, obj("error", "gcm_application and gcm_token are required"));
            }
            pushTokens.put((String) m.get("gcm_token"), (String) m.get("gcm_application"));
            return json(201, m);
        }
        if (get && path.equals("/gcm/message")) {
            Object message = ((Map<String, Object>) data.get("notifications")).get(q.get("language"));
            // the reader takes a 201 as the message; it takes an error as failure only without a body (with one it just logs)
            return pushTokens.containsValue(q.get("gcm_application")) && message != null
                    ? json(201, message) : new Reply(404, "application/json", new byte[0], null);
        }
        if (get && path.equals("/promotions")) {
            List<Object> live = new ArrayList<>();
            for (Object o : (List<Object>) data.get("promotions")) {
                Object due = ((Map<String, Object>) o).get("due_date");
                if (due == null || !LocalDate.parse((String) due).isBefore(now().toLocalDate())) {
                    live.add(o);
                }
            }
            return json(200, live);
        }
        if (get && p.length == 2 && p[0].equals("discount-codes")) {
            Map<String, Object> code = ((Map<String, Map<String, Object>>) data.get("discount_codes")).get(p[1]);
            if (code == null) {
                return json(404, obj("error", "unknown discount code"));
            }
            Map<String, Object> reply = new LinkedHashMap<>(code);
            Object expiry = code.get("expiry_date");
            reply.put("is_valid", expiry == null || LocalDateTime.parse((String) expiry).isAfter(now()));
            return json(200, reply);
        }
        if (p[0].equals("orders")) {
            return orders(method, p, q, body);
        }
        return json(404, obj("error", "no such resource"));
    }

    private Reply orders(String method, String[] p, Map<String, String> q, byte[] body) {
        if (method.equals("GET") && p.length == 3 && p[2].equals("history")) {
            Order last = null;
            for (Order o : orders) {
                last = o.token.equals(p[1]) ? o : last;
            }
            return last == null ? json(404, obj("error", "no orders for this token")) : json(200, history(last));
        }
        if (method.equals("POST") && p.length == 1) {
            if (text(q.get("token")) == null) {
                return json(400, obj("error", "token is required"));
            }
            Map<String, Object> params = jsonObject(body);
            for (String total : new String[]{"shipping_cost", "subtotal", "tax", "total"}) {
                if (!(params.get(total) instanceof Number)) {
                    return json(400, obj("error", total + " must be a number"));
                }
            }
            Order o = new Order(String.valueOf(++lastId), q.get("token"), params);
            orders.add(o);
            return json(201, obj("_id", o.id));
        }
        Order o = p.length > 1 ? order(p[1]) : null;
        if (o == null) {
            return json(404, obj("error", "no such order"));
        }
        if (method.equals("POST") && p.length == 3 && p[2].equals("items")) {
            Item item = new Item(String.valueOf(++lastId), jsonObject(body));
            o.items.add(item);
            return json(201, obj("_id", item.id));
        }
        if (method.equals("PUT") && p.length == 5 && p[4].equals("image")) {
            for (Item item : o.items) {
                if (item.id.equals(p[3])) {
                    if (body.length == 0) {
                        return json(400, obj("error", "no picture"));
                    }
                    item.image = body;
                    item.received = now();
                    return json(200, obj("_id", item.id, "size", body.length));
                }
            }
            return json(404, obj("error", "no such item"));
        }
        if (method.equals("POST") && p.length == 3 && p[2].equals("payment")) {
            List<Object> missing = new ArrayList<>();
            for (Item item : o.items) {
                if (item.image == null) {
                    missing.add(item.id);
                }
            }
            if (!missing.isEmpty()) {
                return json(409, obj("error", "pictures missing", "items", missing));
            }
            o.payment = jsonObject(body);
            o.paid = now();
            return json(200, obj("_id", o.id, "paid", true));
        }
        return json(404, obj("error", "no such resource"));
    }

    /** Steps as LastOrderStatusFragment reads them: the steps so far "Done", the next "In progress", the rest "To do". */
    private static Map<String, Object> history(Order o) {
        LocalDateTime received = o.placed; // when the last picture came, null while one is missing
        for (Item item : o.items) {
            if (item.received == null) {
                received = null;
                break;
            }
            received = item.received.isAfter(received) ? item.received : received;
        }
        String[] titles = {"Order placed", "Pictures received", "Payment received", "Shipped"};
        LocalDateTime[] dates = {o.placed, received, o.paid, o.shipped};
        List<Object> steps = new ArrayList<>();
        boolean before = true;
        for (int i = 0; i < titles.length; i++) {
            boolean done = before && dates[i] != null;
            Map<String, Object> step = obj("title", titles[i], "status", done ? "Done" : before ? "In progress" : "To do");
            if (done) {
                step.put("date", UTC.format(dates[i]));
            }
            steps.add(step);
            before = done;
        }
        String trackUrl = o.trackNumber == null ? null : "https://qa.photoservice.example/track/" + o.trackNumber;
        return obj("clientToken", obj("order_id", o.id, "trackNumber", o.trackNumber, "trackUrl", trackUrl, "steps", steps));
    }

    private Order order(String id) {
        for (Order o : orders) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    static LocalDateTime now() {
        return LocalDateTime.now(ZoneOffset.UTC).withNano(0);
    }

    static String text(Object v) {
        return v instanceof String && !((String) v).isEmpty() ? (String) v : null;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> jsonObject(byte[] body) {
        Object v = Json.parse(new String(body, StandardCharsets.UTF_8));
        if (!(v instanceof Map)) {
            throw new IllegalArgumentException("body is not a JSON object");
        }
        return (Map<String, Object>) v;
    }

    /** Decodes a query string or a form body into its parameters. */
    static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                m.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return m;
    }

    /** A JSON object from keys and values in turn (values may be null). */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Reply json(int status, Object v) {
        return new Reply(status, "application/json", Json.write(v).getBytes(StandardCharsets.UTF_8), null);
    }
}
