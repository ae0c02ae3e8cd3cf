// Stand-in for the app's server, which can't be had. It answers what the app sends (README.md, "Stand-ins"):
// the POSTs of com.britetro.nexatv.remote.AppApiHelper to BASE_URL = <this server>/api (form field "json",
// XOR-ed with the system property nexatv.key, dispatched on its "action"), the short-EPG GET on /player_api,
// and the stream, image and update URLs it hands out (a generated WAV tone, a plain PNG, a small zip).
// All its data is in stubs/server-data.json (on the classpath); every reply is computed from it.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final List<String> QUALITIES = Arrays.asList("480p", "720p", "1080p", "4k");
    private final HttpServer http;
    private final ExecutorService executor;
    private final JsonObject data;
    private final JsonObject account;
    private final JsonObject app;
    private final ZoneId zone;

    private StubServer(HttpServer http, ExecutorService executor, JsonObject data) {
        this.http = http;
        this.executor = executor;
        this.data = data;
        account = data.getAsJsonObject("account");
        app = data.getAsJsonObject("app");
        zone = ZoneId.of(app.get("timezone").getAsString());
        for (String list : new String[]{"live_categories", "channels", "movie_categories", "movies", "series_categories", "series"}) {
            JsonArray items = data.getAsJsonArray(list);
            for (int i = 0; i < items.size(); i++) items.get(i).getAsJsonObject().addProperty("order", i + 1);
        }
    }

    /** Starts the server on 127.0.0.1 and the given port (0: a free one). */
    public static StubServer start(int port) throws IOException {
        JsonObject data;
        try (InputStream in = StubServer.class.getResourceAsStream("/server-data.json")) {
            if (in == null) throw new FileNotFoundException("server-data.json is not on the classpath");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        StubServer server = new StubServer(http, executor, data);
        http.createContext("/", server::handle);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The URL of a path on this server, e.g. url("/api") for AppApiHelper.BASE_URL. */
    public String url(String path) {
        return "http://127.0.0.1:" + port() + path;
    }

    public void stop() {
        http.stop(0);
        executor.shutdown();
    }

    public static void main(String[] args) throws IOException {
        if (System.getProperty("nexatv.key", "").isEmpty()) {
            System.err.println("Set the XOR key of the request bodies: -Dnexatv.key=<key>");
            System.exit(2);
        }
        StubServer server = start(Integer.getInteger("nexatv.port", 8080));
        System.out.println("Server stand-in: API (remoteconfig.activity) " + server.url("/api"));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            String[] parts = path.substring(1).split("/");
            switch (parts[0]) {
                case "api":
                    sendJson(exchange, 200, api(exchange, base));
                    break;
                case "player_api":
                    sendJson(exchange, 200, shortEpg(form(exchange.getRequestURI().getRawQuery())));
                    break;
                case "live": case "movie": case "series": case "trailer": case "timeshift":
                    checkMedia(parts);
                    send(exchange, 200, "audio/wav", wav(data.get("media_seconds").getAsInt(), 220 + Math.floorMod(path.hashCode(), 24) * 20));
                    break;
                case "images":
                    send(exchange, 200, "image/png", png(0x404040 + (path.hashCode() & 0x7f7f7f)));
                    break;
                case "update.apk":
                    send(exchange, 200, "application/vnd.android.package-archive", apk());
                    break;
                default:
                    throw new Refusal(404, "Not found: " + path);
            }
        } catch (Refusal refusal) {
            sendJson(exchange, refusal.status, obj("message", refusal.getMessage()));
        } catch (RuntimeException e) {
            sendJson(exchange, 500, obj("message", e.toString()));
        } finally {
            exchange.close();
        }
    }

    private JsonElement api(HttpExchange exchange, String base) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) throw new Refusal(405, "The API takes a POST");
        String field = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("json");
        String key = System.getProperty("nexatv.key", "");
        if (field == null || key.isEmpty()) throw new Refusal(400, "No json field, or no nexatv.key set");
        JsonObject request;
        try {
            request = JsonParser.parseString(xor(field, key)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refusal(400, "The json field is no JSON object under this key");
        }
        String action = text(request, "action");
        if ("login".equals(action) || "active".equals(action)) return signIn(request, action, base);
        for (String name : new String[]{"username", "password", "token"}) {
            if (!account.get(name).equals(request.get(name))) throw new Refusal(401, "Session not valid: sign in again");
        }
        String id = text(request, "id");
        switch (action == null ? "" : action) {
            case "packages":
                return array(objects("live_categories").map(c -> obj("id", c.get("id"), "category_name", c.get("name"),
                        "category_type", 0, "category_icon", image(base, "live-category-" + text(c, "id")),
                        "view_order", text(c, "order"), "ch_count", count("channels", text(c, "id")),
                        "isLocked", false, "parent", 0)));
            case "channels":
                return array(objects("channels").map(c -> obj("id", c.get("id"), "stream_display_name", c.get("name"),
                        "category_id", c.get("category"), "stream_icon", image(base, "channel-" + text(c, "id")),
                        "view_order", c.get("order"), "tv_archive", c.get("archive"),
                        "has_epg", c.getAsJsonArray("epg").size() > 0 ? 1 : 0,
                        "stream_url", base + "/live/{user}/{pass}/" + text(c, "id") + ".wav")));
            case "movies_cat": case "movies_top": case "movies_netflix": case "kids":
                return categories("movie_categories", "movies", action, base);
            case "series_cat": case "series_top": case "series_quran":
                return categories("series_categories", "series", action, base);
            case "movies_list":
                return array(objects("movies").filter(m -> text(m, "category").equals(id)).map(m -> movie(m, base)));
            case "series_list":
                return array(objects("series").filter(s -> text(s, "category").equals(id)).map(s -> series(s, base)));
            case "movies_latest":
                return array(latest("movies").map(m -> movie(m, base)));
            case "series_latest":
                return array(latest("series").map(s -> series(s, base)));
            case "search_movies":
                return array(search("movies", text(request, "search")).map(m -> movie(m, base)));
            case "search_series":
                return array(search("series", text(request, "search")).map(s -> series(s, base)));
            case "movies_info":
                return array(Stream.of(movieInfo(find("movies", id), base)));
            case "series_info":
                return seriesInfo(find("series", id), base);
            case "trends":
                return array(objects("trends").map(t -> {
                    boolean movie = text(t, "type").equals("movie");
                    JsonObject item = find(movie ? "movies" : "series", text(t, "id"));
                    return obj("id", item.get("id"), "type", t.get("type"), "title", item.get("name"),
                            "icon", image(base, (movie ? "movie-" : "series-") + text(item, "id")));
                }));
            default:
                throw new Refusal(400, "Unknown action: " + action);
        }
    }

    private JsonObject signIn(JsonObject request, String action, String base) {
        boolean login = action.equals("login");
        boolean passes = login
                ? account.get("username").equals(request.get("username")) && account.get("password").equals(request.get("password"))
                : data.get("activation_code").equals(request.get("code"));
        if (!passes) {
            return obj("status", login ? 102 : 103,
                    "osd_msg_global", login ? "Wrong username or password." : "Unknown activation code.");
        }
        JsonObject reply = obj("status", 100, "osd_msg_global", "Welcome, " + text(account, "username") + ".",
                "expire", LocalDate.now(zone).plusDays(account.get("valid_days").getAsLong()).toString(),
                "host", base, "player_api", base + "/player_api", "epg_api", base + "/player_api",
                "update_url", base + "/update.apk");
        for (String name : new String[]{"username", "password", "token", "max_connections"}) reply.add(name, account.get(name));
        for (String name : app.keySet()) reply.add(name, app.get(name));
        return reply;
    }

    private JsonArray categories(String categories, String items, String kind, String base) {
        return array(objects(categories).filter(c -> text(c, "kind").equals(kind)).map(c -> obj("id", c.get("id"),
                "category_name", c.get("name"), "category_icon", image(base, items + "-category-" + text(c, "id")),
                "isLocked", false, "stream_count", count(items, text(c, "id")), "cat_order", text(c, "order"),
                "parent_id", "0")));
    }

    private JsonObject movie(JsonObject m, String base) {
        String id = text(m, "id");
        String best = QUALITIES.stream().filter(q -> hasQuality(m, q)).reduce((a, b) -> b).orElse("");
        return copy(m, obj("id", id, "stream_display_name", m.get("name"), "category_id", m.get("category"),
                "stream_icon", image(base, "movie-" + id), "backdrop", image(base, "movie-" + id + "-backdrop"),
                "view_order", text(m, "order"), "stream_url", best.isEmpty() ? "" : movieUrl(base, id, best)),
                "plot", "rating", "genre", "cast", "year");
    }

    private JsonObject movieInfo(JsonObject m, String base) {
        String id = text(m, "id");
        JsonObject urls = new JsonObject();
        for (String quality : QUALITIES) urls.addProperty(quality, hasQuality(m, quality) ? movieUrl(base, id, quality) : "");
        JsonArray backdrop = new JsonArray();
        backdrop.add(image(base, "movie-" + id + "-backdrop"));
        return copy(m, obj("id", id, "title", m.get("name"), "trailer", trailer(m, base, "movie-"),
                "catid", Integer.parseInt(text(m, "category")), "icon", image(base, "movie-" + id), "backdrop", backdrop,
                "stream_url", urls, "MPAA", m.get("mpaa")),
                "genre", "release_date", "plot", "cast", "duration", "rating", "year");
    }

    private String movieUrl(String base, String id, String quality) {
        return base + "/movie/" + text(account, "username") + "/" + text(account, "password") + "/" + id + "-" + quality + ".wav";
    }

    private JsonObject series(JsonObject s, String base) {
        JsonObject series = seriesCommon(s, base);
        series.addProperty("backdrop", image(base, "series-" + text(s, "id") + "-backdrop"));
        series.add("view_order", s.get("order"));
        return series;
    }

    private JsonObject seriesInfo(JsonObject s, String base) {
        String id = text(s, "id");
        JsonObject info = seriesCommon(s, base);
        JsonArray backdrop = new JsonArray();
        backdrop.add(image(base, "series-" + id + "-backdrop"));
        info.add("backdrop", backdrop);
        info.addProperty("trailer", trailer(s, base, "series-"));
        copy(s, info, "likes", "dislikes");
        JsonArray seasons = new JsonArray();
        JsonArray names = s.getAsJsonArray("seasons");
        for (int season = 1; season <= names.size(); season++) {
            JsonArray episodes = new JsonArray();
            JsonArray episodeNames = names.get(season - 1).getAsJsonArray();
            for (int episode = 1; episode <= episodeNames.size(); episode++) {
                episodes.add(obj("episode_num", String.valueOf(episode), "episode_name", episodeNames.get(episode - 1),
                        "stream_url", base + "/series/" + text(account, "username") + "/" + text(account, "password")
                                + "/" + id + "/" + season + "/" + episode + ".wav"));
            }
            seasons.add(obj("season_num", String.valueOf(season), "episodes", episodes));
        }
        return obj("info", info, "seasons", seasons);
    }

    private JsonObject seriesCommon(JsonObject s, String base) {
        String id = text(s, "id");
        return copy(s, obj("id", id, "title", s.get("name"), "icon", image(base, "series-" + id), "catid", s.get("category"),
                "icon_big", image(base, "series-" + id + "-big"), "releaseDate", s.get("release_date")),
                "genre", "plot", "cast", "rating", "director");
    }

    private static String trailer(JsonObject item, String base, String prefix) {
        return item.get("trailer").getAsBoolean() ? base + "/trailer/" + prefix + text(item, "id") + ".wav" : "";
    }

    private Stream<JsonObject> latest(String items) {
        return objects(items).sorted(Comparator.comparing((JsonObject item) -> text(item, "added")).reversed());
    }

    /** The items whose name holds the search text, which comes as "base64:" + Base64 of the text. */
    private Stream<JsonObject> search(String items, String search) {
        if (search == null) throw new Refusal(400, "No search text");
        String text = search;
        if (search.startsWith("base64:")) {
            try {
                text = new String(Base64.getMimeDecoder().decode(search.substring("base64:".length())), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                throw new Refusal(400, "The search text is no Base64");
            }
        }
        String wanted = text.trim().toLowerCase(Locale.ROOT);
        return objects(items).filter(item -> text(item, "name").toLowerCase(Locale.ROOT).contains(wanted));
    }

    /** The short EPG of a channel: its programmes repeat in a cycle from the epoch, listed from the one on now. */
    private JsonObject shortEpg(Map<String, String> query) {
        if (!text(account, "username").equals(query.get("username")) || !text(account, "password").equals(query.get("password"))) {
            throw new Refusal(401, "Wrong username or password");
        }
        if (!"get_short_epg".equals(query.get("action"))) throw new Refusal(400, "Unknown action: " + query.get("action"));
        JsonObject channel = find("channels", query.get("stream_id"));
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 4;
        JsonArray programmes = channel.getAsJsonArray("epg");
        JsonArray listings = new JsonArray();
        long cycle = 0;
        for (JsonElement programme : programmes) cycle += programme.getAsJsonObject().get("minutes").getAsLong() * 60;
        if (cycle > 0) {
            DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(zone);
            long now = Instant.now().getEpochSecond();
            long start = now - now % cycle;
            for (int i = 0; listings.size() < limit; i = (i + 1) % programmes.size()) {
                JsonObject programme = programmes.get(i).getAsJsonObject();
                long stop = start + programme.get("minutes").getAsLong() * 60;
                if (stop > now) {
                    listings.add(obj("id", text(channel, "id") + start, "epg_id", String.valueOf(i + 1),
                            "title", base64(text(programme, "title")), "lang", "en",
                            "start", format.format(Instant.ofEpochSecond(start)), "end", format.format(Instant.ofEpochSecond(stop)),
                            "description", base64(text(programme, "description")), "channel_id", text(channel, "id"),
                            "start_timestamp", String.valueOf(start), "stop_timestamp", String.valueOf(stop)));
                }
                start = stop;
            }
        }
        return obj("epg_listings", listings);
    }

    /**
     * /live/user/pass/id.wav, /movie/user/pass/id-quality.wav, /series/user/pass/id/season/episode.wav,
     * /trailer/kind-id.wav, and catch-up /timeshift/user/pass/duration/start/id.ext of a channel with an archive
     */
    private void checkMedia(String[] parts) {
        String file = parts[parts.length - 1];
        boolean timeshift = parts[0].equals("timeshift") && parts.length == 6 && file.contains(".");
        if (!file.endsWith(".wav") && !timeshift) throw new Refusal(404, "No such media");
        String stem = file.substring(0, file.lastIndexOf('.'));
        try {
            if (parts[0].equals("trailer")) {
                String kind = stem.substring(0, stem.indexOf('-'));
                JsonObject item = find(kind.equals("movie") ? "movies" : "series", stem.substring(kind.length() + 1));
                if (!item.get("trailer").getAsBoolean()) throw new Refusal(404, "No trailer");
                return;
            }
            if (!text(account, "username").equals(parts[1]) || !text(account, "password").equals(parts[2])) {
                throw new Refusal(403, "Wrong account in the stream URL");
            }
            if (parts[0].equals("live") && parts.length == 4) {
                find("channels", stem);
            } else if (timeshift) {
                if (find("channels", stem).get("archive").getAsInt() != 1) throw new Refusal(404, "No archive");
            } else if (parts[0].equals("movie") && parts.length == 4) {
                int dash = stem.lastIndexOf('-');
                if (!hasQuality(find("movies", stem.substring(0, dash)), stem.substring(dash + 1))) throw new Refusal(404, "No such quality");
            } else if (parts[0].equals("series") && parts.length == 6) {
                find("series", parts[3]).getAsJsonArray("seasons").get(Integer.parseInt(parts[4]) - 1).getAsJsonArray().get(Integer.parseInt(stem) - 1);
            } else {
                throw new Refusal(404, "No such media");
            }
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            throw new Refusal(404, "No such media");
        }
    }

    private Stream<JsonObject> objects(String list) {
        return StreamSupport.stream(data.getAsJsonArray(list).spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    private JsonObject find(String list, String id) {
        return objects(list).filter(item -> text(item, "id").equals(id)).findFirst()
                .orElseThrow(() -> new Refusal(404, "No such item: " + id));
    }

    private long count(String list, String categoryId) {
        return objects(list).filter(item -> text(item, "category").equals(categoryId)).count();
    }

    private static boolean hasQuality(JsonObject movie, String quality) {
        return movie.getAsJsonArray("qualities").contains(new JsonPrimitive(quality));
    }

    private static String image(String base, String name) {
        return base + "/images/" + name + ".png";
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject obj(Object... namesAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) object.add((String) namesAndValues[i], GSON.toJsonTree(namesAndValues[i + 1]));
        return object;
    }

    private static JsonObject copy(JsonObject from, JsonObject to, String... names) {
        for (String name : names) to.add(name, from.get(name));
        return to;
    }

    private static JsonArray array(Stream<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null) return fields;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** The request body's encoding: each char XOR-ed with the key's char at the same place modulo its length. */
    private static String xor(String message, String key) {
        char[] chars = message.toCharArray();
        for (int i = 0; i < chars.length; i++) chars[i] ^= key.charAt(i % key.length());
        return new String(chars);
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendJson(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) exchange.getResponseBody().write(body);
    }

    /** A mono 16-bit 8 kHz PCM WAV file holding a sine tone. */
    private static byte[] wav(int seconds, int hertz) {
        int rate = 8000, samples = rate * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put(ascii("RIFF")).putInt(36 + 2 * samples).put(ascii("WAVEfmt ")).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16).put(ascii("data")).putInt(2 * samples);
        for (int i = 0; i < samples; i++) wav.putShort((short) (8000 * Math.sin(2 * Math.PI * hertz * i / rate)));
        return wav.array();
    }

    /** A 64x64 PNG of one colour. */
    private static byte[] png(int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < 64; y++) {
                deflate.write(0);
                for (int x = 0; x < 64; x++) deflate.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(64).putInt(64).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] content) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        CRC32 crc = new CRC32();
        crc.update(ascii(type));
        crc.update(content);
        out.writeInt(content.length);
        out.write(ascii(type));
        out.write(content);
        out.writeInt((int) crc.getValue());
    }

    /** The update package: a small zip naming the version it stands for. */
    private byte[] apk() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("stand-in.txt"));
            zip.write(("Update package of the server stand-in, version " + text(app, "apk_ver_code") + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    private static final class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
