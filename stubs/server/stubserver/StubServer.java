// Stand-in for the app's own server, Google's web endpoints (geocode, places, directions) and the driver socket.io server.
package stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;

import static stubserver.ShopApi.obj;

public class StubServer {
    /** Tests only: makes the gateways' server side (Razorpay, Stripe, Omise, PayTabs, wallet recharge) report paid. */
    public static volatile boolean gatewayPaid = false;
    /** Socket event the app emits with a driver id to join that driver's room, and the event sent to the room. */
    public static final String JOIN_EVENT = "join_room", LOCATION_EVENT = "driver_location";

    private static final String HOST = InetAddress.getLoopbackAddress().getHostAddress();
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    private final Set<String> moving = ConcurrentHashMap.newKeySet();
    private final SocketIOServer io;
    private final int ioPort;
    final ShopApi shop;

    private StubServer(int port) throws IOException {
        JsonObject db;
        try (Reader r = new InputStreamReader(StubServer.class.getResourceAsStream("/stub-data.json"), StandardCharsets.UTF_8)) {
            db = new JsonParser().parse(r).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(HOST, port), 50);
        shop = new ShopApi(db, "http://" + HOST + ":" + http.getAddress().getPort() + "/");
        try (ServerSocket s = new ServerSocket(0)) { ioPort = s.getLocalPort(); }
        Configuration c = new Configuration();
        c.setHostname(HOST);
        c.setPort(ioPort);
        c.setTransports(Transport.POLLING);
        io = new SocketIOServer(c);
        io.addEventListener(JOIN_EVENT, Object.class, (client, data, ack) -> {
            Object id = data instanceof Map ? ((Map<?, ?>) data).get("driverid") : data;
            if (id == null) return;
            client.joinRoom(id.toString());
            drive(id.toString());
        });
        http.createContext("/", ex -> {
            try { handle(ex); } catch (IOException e) {
                ex.close();
            } catch (Throwable t) {
                t.printStackTrace();
                send(ex, 500, ShopApi.res(500, String.valueOf(t)));
            }
        });
        http.setExecutor(pool);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.io.start();
        s.http.start();
        return s;
    }

    public String url() { return shop.base; }

    /** Tests only: changes one value of the settings the server answers with (for example payment_gateway); JSON values start with [ or {. */
    public void setSetting(String key, String value) {
        synchronized (shop) {
            if (value.startsWith("[") || value.startsWith("{")) shop.db.getAsJsonObject("settings").add(key, new JsonParser().parse(value));
            else shop.db.getAsJsonObject("settings").addProperty(key, value);
        }
    }

    public void stop() {
        http.stop(0);
        io.stop();
        timer.shutdownNow();
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stub server listening at " + s.url());
        Thread.currentThread().join();
    }

    /** Sends the driver's position to its room every 2 s while it moves along its order's route (bounded by the route). */
    private void drive(String driverId) {
        if (!moving.add(driverId)) return;
        ScheduledFuture<?>[] task = new ScheduledFuture<?>[1];
        int[] ticks = {0};
        task[0] = timer.scheduleAtFixedRate(() -> {
            Map<String, Object> pos = new LinkedHashMap<>();
            boolean more = shop.driverPosition(driverId, pos) && ++ticks[0] < 60;
            io.getRoomOperations(driverId).sendEvent(LOCATION_EVENT, pos);
            if (!more) { moving.remove(driverId); task[0].cancel(false); }
        }, 0, 2, TimeUnit.SECONDS);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath(), query = ex.getRequestURI().getRawQuery();
        if (path.startsWith("/socket.io")) { proxy(ex, path, query); return; }
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> p = new HashMap<>();
        form(query, p);
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.contains("json") && !text.isBlank()) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet())
                p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } else if (type.contains("form-urlencoded")) form(text, p);
        JsonObject out;
        try {
            int g = path.indexOf("/maps/api/");
            String last = path.substring(path.lastIndexOf('/') + 1);
            if (g >= 0) out = google(path.substring(g + 10), p);
            else if (path.matches(".*/charges/[^/]+")) out = shop.call("charge_status", Map.of("id", last));
            else out = shop.call(last, p);
        } catch (ShopApi.Answer a) {
            send(ex, a.status, a.body);
            return;
        }
        if (out == null) send(ex, 404, ShopApi.res(404, "Not found: " + path));
        else if (out.has("html")) {
            byte[] b = out.get("html").getAsString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        } else send(ex, 200, out);
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, JsonObject o) throws IOException {
        byte[] b = GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    /** socket.io long-polling requests go on to netty-socketio's port; its answers come back as they are. */
    private void proxy(HttpExchange ex, String path, String query) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + HOST + ":" + ioPort + path + (query == null ? "" : "?" + query)).openConnection();
        c.setRequestMethod(ex.getRequestMethod());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null) c.setRequestProperty("Content-Type", type);
        byte[] body = ex.getRequestBody().readAllBytes();
        if ("POST".equals(ex.getRequestMethod())) {
            c.setDoOutput(true);
            c.getOutputStream().write(body);
        }
        int code = c.getResponseCode();
        InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
        byte[] out = in == null ? new byte[0] : in.readAllBytes();
        if (c.getContentType() != null) ex.getResponseHeaders().set("Content-Type", c.getContentType());
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    // ---- Google web endpoints, answered from the place list of stub-data.json ----

    private JsonObject google(String api, Map<String, String> p) {
        JsonArray found = new JsonArray();
        // No API key is checked here, though Google's web services require one; an unknown
        // endpoint gives null, which becomes a 404.
        switch (api) {
            case "geocode/json": {
                List<JsonObject> places = ShopApi.objs(shop.db, "places");
                // Only reverse lookup by latlng is answered: an address parameter, which Google's
                // geocoder accepts, gives ZERO_RESULTS here. At most one result comes back, the
                // nearest place within 30 km, where Google can return several.
                double[] at = latLng(p.get("latlng"));
                if (at != null) places.sort(Comparator.comparingDouble(h -> km(at, pt(h))));
                if (at != null && km(at, pt(places.get(0))) <= 30) found.add(place(places.get(0)));
                return obj("status", found.size() > 0 ? "OK" : "ZERO_RESULTS", "results", found);
            }
            case "place/autocomplete/json": {
                List<JsonObject> places = ShopApi.objs(shop.db, "places");
                String input = p.getOrDefault("input", "").trim().toLowerCase();
                double[] at = latLng(p.get("location"));
                if (at != null) places.sort(Comparator.comparingDouble(h -> km(at, pt(h))));
                for (JsonObject h : places)
                    if (!input.isEmpty() && describe(h).toLowerCase().contains(input))
                        found.add(obj("place_id", h.get("place_id"), "description", describe(h), "structured_formatting",
                                obj("main_text", h.get("name"), "secondary_text", h.get("city").getAsString() + ", " + h.get("state").getAsString())));
                return obj("status", found.size() > 0 ? "OK" : "ZERO_RESULTS", "predictions", found);
            }
            case "place/details/json": {
                JsonObject h = ShopApi.find(shop.db.getAsJsonArray("places"), "place_id", p.get("placeid"));
                return h == null ? obj("status", "INVALID_REQUEST", "error_message", "Unknown place id")
                        : obj("status", "OK", "result", place(h));
            }
            case "directions/json": {
                // Origin and destination must be "lat,lng" pairs; place names or addresses, which
                // Google's directions service accepts, give NOT_FOUND here.
                double[] a = latLng(p.get("origin")), b = latLng(p.get("destination"));
                if (a == null || b == null) return obj("status", "NOT_FOUND", "routes", found);
                double dist = km(a, b);
                // Unlike Google's road-following routes, the route is a straight line of five
                // evenly spaced points at an assumed 25 km/h with a one-minute floor, in one leg
                // of one step; for example 10 km gives 1440 s, shown as 24 mins.
                int secs = (int) Math.max(60, Math.round(dist / 25 * 3600));
                List<double[]> pts = new ArrayList<>();
                for (int i = 0; i <= 4; i++) pts.add(new double[]{a[0] + (b[0] - a[0]) * i / 4, a[1] + (b[1] - a[1]) * i / 4});
                JsonObject line = obj("points", polyline(pts)), leg = obj("distance", obj("text", String.format(Locale.US, "%.1f km", dist), "value", Math.round(dist * 1000)),
                        "duration", obj("text", (secs + 59) / 60 + " mins", "value", secs), "start_location", loc(a[0], a[1]), "end_location", loc(b[0], b[1]));
                JsonArray steps = new JsonArray(), legs = new JsonArray();
                steps.add(leg.deepCopy());
                steps.get(0).getAsJsonObject().add("polyline", line);
                leg.add("steps", steps);
                legs.add(leg);
                found.add(obj("legs", legs, "overview_polyline", line, "bounds", obj("northeast", loc(Math.max(a[0], b[0]), Math.max(a[1], b[1])),
                        "southwest", loc(Math.min(a[0], b[0]), Math.min(a[1], b[1])))));
                return obj("status", "OK", "routes", found);
            }
            default:
                return null;
        }
    }

    private static String describe(JsonObject h) {
        return h.get("name").getAsString() + ", " + h.get("sublocality").getAsString() + ", " + h.get("city").getAsString()
                + ", " + h.get("state").getAsString() + " " + h.get("postal_code").getAsString() + ", " + h.get("country").getAsString();
    }

    private static JsonObject place(JsonObject h) {
        JsonArray comps = new JsonArray();
        String[][] kinds = {{"name", "route"}, {"sublocality", "sublocality", "sublocality_level_1", "political"},
                {"city", "locality", "political"}, {"district", "administrative_area_level_2", "political"},
                {"state", "administrative_area_level_1", "political"}, {"country", "country", "political"}, {"postal_code", "postal_code"}};
        for (String[] k : kinds) {
            JsonArray t = new JsonArray();
            for (int i = 1; i < k.length; i++) t.add(k[i]);
            comps.add(obj("long_name", h.get(k[0]), "short_name", h.get(k[0].equals("country") ? "country_code" : k[0]), "types", t));
        }
        return obj("place_id", h.get("place_id"), "name", h.get("name"), "formatted_address", describe(h), "address_components", comps,
                "geometry", obj("location", loc(h.get("lat").getAsDouble(), h.get("lng").getAsDouble())));
    }

    private static JsonObject loc(double lat, double lng) { return obj("lat", lat, "lng", lng); }

    private static double[] pt(JsonObject h) { return new double[]{h.get("lat").getAsDouble(), h.get("lng").getAsDouble()}; }

    static double[] latLng(String s) {
        try {
            String[] v = s.split(",");
            return new double[]{Double.parseDouble(v[0].trim()), Double.parseDouble(v[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Straight-line (haversine) distance in km. */
    static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** Google's encoded polyline format. */
    private static String polyline(List<double[]> pts) {
        StringBuilder sb = new StringBuilder();
        long[] prev = {0, 0};
        for (double[] p : pts)
            for (int i = 0; i < 2; i++) {
                long v = Math.round(p[i] * 1e5), d = v - prev[i];
                prev[i] = v;
                d = d < 0 ? ~(d << 1) : d << 1;
                while (d >= 0x20) { sb.append((char) ((0x20 | (d & 0x1f)) + 63)); d >>= 5; }
                sb.append((char) (d + 63));
            }
        return sb.toString();
    }
}
