/*
 * Exercises AppDataManager over an in-memory Room database, an AppApiHelper and a preferences file
 * named "session". It covers login request encoding and the saved session, request JSON shapes,
 * per-item lock and favourite settings, and cache expiry. setUp loads the native library and sets
 * the nexatv.key property before any manager exists. newDataManager can be called again mid-test
 * to build a second manager over the same storage, which shows what was actually persisted.
 * tearDown closes the database.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import app.store.RoomDatabaseStoreFactory;

import com.britetro.nexatv.data.local.db.AppDatabase;
import com.britetro.nexatv.data.local.prefs.AppPreferencesHelper;
import com.britetro.nexatv.data.model.ItemSettings;
import com.britetro.nexatv.data.model.LiveCategory;
import com.britetro.nexatv.data.model.LiveStream;
import com.britetro.nexatv.data.model.Movie;
import com.britetro.nexatv.data.model.Series;
import com.britetro.nexatv.data.model.activation.ActivationResponse;
import com.britetro.nexatv.remote.AppApiHelper;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AppDataManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private AppDatabase database;
    private AppDataManager dataManager;

    @Before
    public void setUp() {
        // Loaded before any manager is built. The key property set next matches the key the login
        // test's server uses to XOR the request back into JSON.
        System.loadLibrary("native-lib");
        System.setProperty("nexatv.key", "k3y");
        // allowMainThreadQueries is required because the tests call blockingGet on the test
        // thread, and Room rejects main-thread queries otherwise.
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        dataManager = newDataManager();
    }

    private AppDataManager newDataManager() {
        // Each call wraps the one database and the same "session" preferences file in a new
        // manager, so a second manager sees what the first wrote to storage.
        return new AppDataManager(new AppApiHelper(), RoomDatabaseStoreFactory.create(() -> database).get(),
                new AppPreferencesHelper(context, "session"));
    }

    @After
    public void tearDown() {
        database.close();
    }

    @Test
    public void loginSavesTheSessionThatLaterRequestsCarry() throws Exception {
        AtomicReference<String> sent = new AtomicReference<>();
        // Port 0 lets the system choose a free port, which is read back below to build the base
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The body is a form field json= followed by URL-encoded text. After the prefix is
            // stripped and the text decoded, each character is XORed with the key character at
            // index i % 3, so the first and fourth characters use the same key character. The
            // result is the plain JSON stored in sent.
            String field = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                    .substring("json=".length()), StandardCharsets.UTF_8);
            StringBuilder plain = new StringBuilder();
            for (int i = 0; i < field.length(); i++) plain.append((char) (field.charAt(i) ^ "k3y".charAt(i % 3)));
            sent.set(plain.toString());
            // The reply carries no timezone, username or password fields, which the checks on the
            // reopened manager depend on.
            byte[] reply = ("{\"status\":100,\"expire\":\"2030-01-01\",\"user_agent\":\"agent\",\"host\":\"http://tv.test/\","
                    + "\"epg_api\":\"http://tv.test/epg\",\"token\":\"t0k\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        AppApiHelper.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/api");
        dataManager.setMacAddress("00:11:22:33:44:55");
        dataManager.setUsername("demo");
        dataManager.setPassword("secret");

        ActivationResponse response = dataManager.getActivationApiCall(dataManager.buildActivationRequest("login")).blockingGet();
        // The server is stopped right after the single request, so only the login call can reach
        // it.
        server.stop(0);
        // Saving is a separate step from the call, and every response field is passed through,
        // including those the reply leaves out.
        dataManager.saveActivationInfo(response.getMessage(), response.getExpire(), response.getUserAgent(),
                response.getPlayerApi(), response.getHost(), response.getUsername(), response.getPassword(),
                response.getEpgApi(), response.getTimezone(), response.getToken());

        JSONObject login = new JSONObject(sent.get());
        assertEquals("login", login.getString("action"));
        assertEquals("00:11:22:33:44:55", login.getString("mac"));
        assertEquals("demo", login.getString("username"));
        assertEquals("secret", login.getString("password"));
        // A new manager over the same storage shows that each value below was persisted, not only
        // held in memory.
        DataManager reopened = newDataManager();
        assertEquals("2030-01-01", reopened.getExpiryDate());
        assertEquals("agent", reopened.getUserAgent());
        assertEquals("http://tv.test/epg", reopened.getAuthToken());
        // The reply has no username or password, yet the reopened manager still reports the ones
        // set before login, so saving keeps the earlier values when these are missing.
        assertEquals("demo", reopened.getUsername());
        assertEquals("secret", reopened.getPassword());
        // With no timezone in the reply, the manager still returns a non-null value, which the
        // message names as the device's.
        assertNotNull("no time zone sent: the device's", reopened.getTimeZone());
        // The archive URL is built from the saved host, then timeshift, username, password,
        // duration 1200, the start time, and stream id 42 with the m3u8 extension.
        assertEquals("http://tv.test/timeshift/demo/secret/1200/2024-01-02:10-00/42.m3u8",
                reopened.buildArchiveUrl("42", "2024-01-02:10-00", "1200", "m3u8"));
    }

    @Test
    public void requestsOfEachShapeCarryTheSession() throws Exception {
        dataManager.setMacAddress("mac1");
        dataManager.setActivationCode("CODE9");
        // The positional arguments are message, expiry, user agent, player API, host, username,
        // password, EPG API, time zone and token, in the same order as in the login test.
        dataManager.saveActivationInfo("hi", "2030", "agent", "api", "http://tv.test", "user", "pass", "epg", "UTC", "t0k");

        JSONObject active = dataManager.buildActivationRequest("active");
        JSONObject channels = dataManager.getApiUrl("channels");
        JSONObject list = dataManager.getMoviesQuery("movies_list", "7");
        JSONObject search = dataManager.buildSearchCacheKey("search_series", "search", "base64:YWJj");

        // Comparing toString fixes key order as well as content. The activation request carries
        // only action, mac and code. A plain API request adds username, password and token after
        // mac.
        assertEquals("{\"action\":\"active\",\"mac\":\"mac1\",\"code\":\"CODE9\"}", active.toString());
        assertEquals("{\"action\":\"channels\",\"mac\":\"mac1\",\"username\":\"user\",\"password\":\"pass\",\"token\":\"t0k\"}",
                channels.toString());
        // The movie list request adds the category id alongside the token. The search request
        // keeps the search text verbatim, including its base64: prefix.
        assertEquals("7", list.getString("id"));
        assertEquals("t0k", list.getString("token"));
        assertEquals("base64:YWJj", search.getString("search"));
        assertEquals("search_series", search.getString("action"));
        // The short-EPG request is a map rather than JSON, and its printed key order is part of
        // the check.
        assertEquals("{username=user, password=pass, action=get_short_epg, stream_id=42}",
                dataManager.getShortEpgUrl("42").toString());
    }

    @Test
    public void lockThenUnlockLeavesThePinApartFromThePassword() {
        dataManager.setPassword("secret");
        dataManager.setParentalPin("12345");
        // Settings are keyed by item id and by the last argument, here 3. As the checks below
        // show, the fourth argument is the lock flag.
        dataManager.saveItemSettings(new ItemSettings("7", 0, false, true, 3));

        assertTrue(dataManager.isLocked("7", 3));
        // The same id under another origin is not locked, so lookups match on both keys.
        assertFalse("another origin", dataManager.isLocked("7", 4));
        assertFalse(dataManager.hasItemSettings("8", 3));
        ItemSettings settings = dataManager.getItemSettings("7", 3).blockingGet();
        settings.setLocked(false);
        // Unlocking updates the existing row rather than deleting it, so hasItemSettings stays
        // true afterwards.
        dataManager.updateItemSettings(settings);

        assertFalse(dataManager.isLocked("7", 3));
        assertTrue(dataManager.hasItemSettings("7", 3));
        // The lock change touches neither the account password nor the parental PIN, and the two
        // are stored apart.
        assertEquals("secret", dataManager.getPassword());
        assertEquals("12345", dataManager.getParentalPin());
    }

    @Test
    public void favouritesGoOnAndOffAndOutliveTheCaches() {
        // Live stream 2 gets a favourite setting for origin 1. Movies m1 and m2 are cached under
        // category 7, and series s1 under category 9.
        dataManager.saveLiveStreams(Arrays.asList(stream(1), stream(2)));
        dataManager.saveItemSettings(new ItemSettings("2", 0, true, false, 1));
        dataManager.cacheMovies(Arrays.asList(movie("m1", "7"), movie("m2", "7")));
        dataManager.setSeries(Arrays.asList(series("s1", "9")));

        dataManager.setFavoriteMovie(1, "m2");
        // Marking an id that was never cached leaves no favourite behind, as
        // isFavoriteMovie("unknown") confirms below.
        dataManager.setFavoriteMovie(1, "unknown");
        dataManager.setFavorite(1, "s1");
        // Favourites are checked after clearCache, so they must be kept apart from the cached
        // lists.
        dataManager.clearCache();

        List<LiveStream> liveFavourites = dataManager.getAllLiveStreams().blockingGet();
        assertEquals(1, liveFavourites.size());
        assertEquals(Integer.valueOf(2), liveFavourites.get(0).getId());
        assertTrue(dataManager.isFavorite("2", 1));
        // Both streams are in category 5, and the second entry of that list reports the favourite
        // flag as 1.
        assertEquals(1, dataManager.getLiveStreamsByCategory("5").blockingGet().get(1).getIsFavorite());
        List<Movie> movies = dataManager.getFavoriteMovies().blockingGet();
        assertEquals(1, movies.size());
        assertEquals("m2", movies.get(0).getId());
        assertTrue(movies.get(0).isFavorite());
        assertFalse(dataManager.isFavoriteMovie("unknown"));
        assertEquals("s1", dataManager.getFavoriteSeries().blockingGet().get(0).getId());
        assertTrue(dataManager.isFavorite("s1"));

        // Passing 0 as the first argument removes a favourite, leaving no favourite movies and s1
        // unmarked.
        dataManager.setFavoriteMovie(0, "m2");
        dataManager.setFavorite(0, "s1");
        assertTrue(dataManager.getFavoriteMovies().blockingGet().isEmpty());
        assertFalse(dataManager.isFavorite("s1"));
    }

    @Test
    public void expiredOrChangedCachesAreFetchedAgain() {
        // With nothing cached, category 7 counts as expired for an expected count of 2.
        assertTrue(dataManager.isCacheExpired("7", 2).blockingGet());
        dataManager.cacheMovies(Arrays.asList(movie("m1", "7"), movie("m2", "7")));
        dataManager.saveSeriesList(Arrays.asList(series("s1", "9")));

        // After two movies are cached in category 7, an expected count of 2 is fresh. A count of 3
        // is treated as expired because it differs from the stored count.
        assertFalse(dataManager.isCacheExpired("7", 2).blockingGet());
        assertEquals(2, dataManager.getCachedMovies("7").blockingGet().size());
        assertTrue("count changed", dataManager.isCacheExpired("7", 3).blockingGet());
        // For series, false means the cache is still fresh; it turns true once the expiry time is
        // in the past.
        assertFalse(dataManager.getSeriesByCategory("9", 1).blockingGet());
        // Setting the expiry one millisecond in the past expires the movie and series caches at
        // once.
        dataManager.setCacheExpiry(System.currentTimeMillis() - 1);
        assertTrue(dataManager.isCacheExpired("7", 2).blockingGet());
        assertTrue(dataManager.getSeriesByCategory("9", 1).blockingGet());

        assertTrue(dataManager.isLiveDataEmpty().blockingGet());
        dataManager.saveLiveCategories(Arrays.asList(category("-1"), category("5")));
        dataManager.saveLiveStreams(Arrays.asList(stream(1), stream(2)));
        assertFalse(dataManager.isLiveDataEmpty().blockingGet());
        // Category "-1" comes back first, ahead of "5".
        assertEquals("-1", dataManager.getLiveCategories().blockingGet().get(0).getId());
        // Search matches a substring of the name, so "nnel 2" finds only "Channel 2".
        assertEquals(1, dataManager.searchLiveStreams("nnel 2").blockingGet().size());
        // refreshData empties both the live streams and the live categories.
        dataManager.refreshData();
        assertTrue(dataManager.isLiveDataEmpty().blockingGet());
        assertTrue(dataManager.getLiveCategories().blockingGet().isEmpty());
    }

    private static LiveStream stream(int id) {
        // Every stream is placed in category 5 with the name "Channel <id>" and a URL ending in
        // its id. The category and search checks rely on these values.
        return new LiveStream(0, id, "Channel " + id, 5, null, id, 0, 1, "http://tv.test/" + id, 0, 0);
    }

    private static LiveCategory category(String id) {
        return new LiveCategory(id, "Category " + id, 0, "", "0", 1, false, 0);
    }

    private static Movie movie(String id, String categoryId) {
        return new Movie(id, "Movie " + id, categoryId, null, null, "1", null, null, null, null, "2020", null, false);
    }

    private static Series series(String id, String categoryId) {
        return new Series(id, "Series " + id, null, categoryId, null, null, null, null, null, null, null, null, 1, false);
    }
}
