/*
 * Calls StubServer through the app's own AppApiHelper, so requests and replies pass through the
 * Rx2AndroidNetworking stub, OkHttp and Gson into the app's model classes. Each test gets a fresh
 * server on a free port, sets nexatv.key before starting it and points AppApiHelper's static base
 * URL at its /api. The tests cover login, activation by code and refusal, movie lists, search and
 * info, series seasons, the short EPG's timing, the media a channel URL serves, and failure with
 * an HTTP 4xx for a stale token or an unknown action.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Base64;

import com.britetro.nexatv.data.model.LiveStream;
import com.britetro.nexatv.data.model.Movie;
import com.britetro.nexatv.data.model.MovieInfoResponse;
import com.britetro.nexatv.data.model.activation.ActivationResponse;
import com.britetro.nexatv.data.model.epg.EpgListing;
import com.britetro.nexatv.data.model.epg.LiveShortEpgResponse;
import com.britetro.nexatv.data.model.series.SeriesInfoResponse;
import com.britetro.nexatv.remote.AppApiHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// The server stand-in as the app meets it: through AppApiHelper, with the data of stubs/server-data.json.
@RunWith(RobolectricTestRunner.class)
public class StubServerTest {
    private StubServer server;
    private AppApiHelper api;

    @Before
    public void setUp() throws Exception {
        // The app's native library is loaded before AppApiHelper is built; loadLibrary throws
        // UnsatisfiedLinkError if it is not on java.library.path.
        System.loadLibrary("native-lib");
        System.setProperty("nexatv.key", "k3y");
        server = StubServer.start(0);
        // The base URL is static, so each test sets it again for its own server's port.
        AppApiHelper.setBaseUrl(server.url("/api"));
        api = new AppApiHelper();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The fields every action sends; tests change one with put, which replaces the value, and
     * put(key, null) removes the key, as org.json does.
     */
    private static JSONObject request(String action) throws Exception {
        return new JSONObject().put("action", action).put("mac", "02:00:00:00:00:01")
                .put("username", "demo").put("password", "demo-pass").put("token", "5f2b7c1e9a");
    }

    @Test
    public void theAccountAndTheCodeSignInAndAWrongPasswordIsRefused() throws Exception {
        // Login without a token: status 100 marks acceptance, and the reply names this server as
        // host and hands out the token later requests send.
        ActivationResponse login = (ActivationResponse) api.getActivationApiCall(request("login").put("token", null)).blockingGet();
        assertEquals(Integer.valueOf(100), login.getStatus());
        assertEquals(server.url(""), login.getHost());
        assertEquals("5f2b7c1e9a", login.getToken());
        // expire must be an ISO date after today.
        assertTrue(LocalDate.parse(login.getExpire()).isAfter(LocalDate.now()));

        // Activation by code sends no username or password; the reply's username ties the code to
        // the demo account.
        JSONObject code = new JSONObject().put("action", "active").put("mac", "02:00:00:00:00:01").put("code", "2468013579");
        assertEquals("demo", ((ActivationResponse) api.getActivationApiCall(code).blockingGet()).getUsername());

        // A wrong password gives another status, a message and no token.
        ActivationResponse refused = (ActivationResponse) api.getActivationApiCall(request("login").put("password", "wrong")).blockingGet();
        assertNotEquals(Integer.valueOf(100), refused.getStatus());
        assertNotNull(refused.getMessage());
        assertNull(refused.getToken());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void moviesOfACategoryASearchAndAMovieInfo() throws Exception {
        // Exactly these two titles, in this order.
        List<Movie> action = (List<Movie>) api.getMoviesStreamsApiCall(request("movies_list").put("id", "11")).blockingGet();
        assertEquals(Arrays.asList("Iron Harbor", "Night Pursuit"), action.stream().map(Movie::getStreamDisplayName).collect(Collectors.toList()));

        // The term is sent as base64: plus Base64.DEFAULT of its UTF-8 bytes; DEFAULT appends a
        // newline, so the server must accept a trailing line break. Matching is by
        // case-insensitive substring, here "harbor" against both titles.
        String search = "base64:" + Base64.encodeToString("harbor".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        List<Movie> found = (List<Movie>) api.getMoviesStreamsApiCall(request("search_movies").put("search", search)).blockingGet();
        assertEquals(Arrays.asList("Iron Harbor", "Harbor Lights"), found.stream().map(Movie::getStreamDisplayName).collect(Collectors.toList()));

        // movies_info replies with a list, so its first element is taken.
        MovieInfoResponse info = ((List<MovieInfoResponse>) api.getMovieInfoApiCall(request("movies_info").put("id", "203")).blockingGet()).get(0);
        assertEquals("The Lost Recipe", info.getTitle());
        // A missing quality comes back as an empty string rather than null; 480p ends with the id,
        // the quality and .wav.
        assertEquals("", info.getStreamUrl().get_4k());
        assertTrue(info.getStreamUrl().get_480p().endsWith("/203-480p.wav"));
    }

    @Test
    public void seriesInfoHoldsItsSeasonsAndEpisodes() throws Exception {
        SeriesInfoResponse info = (SeriesInfoResponse) api.getSeriesInfoApiCall(request("series_info").put("id", "301")).blockingGet();
        assertEquals("Valley Road", info.getInfo().getTitle());
        assertEquals(2, info.getSeasons().size());
        assertEquals("The Sale", info.getSeasons().get(1).getEpisodes().get(1).getEpisodeName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theShortEpgHasNowAndNextAndAChannelUrlAnswersWithMedia() throws Exception {
        Map<String, String> query = new HashMap<>();
        query.put("username", "demo");
        query.put("password", "demo-pass");
        query.put("action", "get_short_epg");
        query.put("stream_id", "101");
        // get_short_epg goes as GET query parameters to /player_api, not as a form body to /api.
        List<EpgListing> epg = ((LiveShortEpgResponse) api.getLiveShortEpg(query, server.url("/player_api")).blockingGet()).getEpgListings();
        // Timestamps are Unix seconds held as strings, hence the division.
        long now = System.currentTimeMillis() / 1000;
        // The first listing spans now, and the second starts exactly when the first stops.
        assertTrue(Long.parseLong(epg.get(0).getStartTimestamp()) <= now && now < Long.parseLong(epg.get(0).getStopTimestamp()));
        assertEquals(epg.get(0).getStopTimestamp(), epg.get(1).getStartTimestamp());

        List<LiveStream> channels = (List<LiveStream>) api.getLiveStreamsApiCall(request("channels")).blockingGet();
        // Channel URLs carry {user} and {pass} placeholders that the client fills in.
        String url = channels.get(0).getStreamUrl().replace("{user}", "demo").replace("{pass}", "demo-pass");
        try (Response media = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            byte[] bytes = media.body().bytes();
            assertEquals("audio/wav", media.header("Content-Type"));
            // RIFF at offset 0 and WAVE at offset 8 are the WAV file header.
            assertEquals("RIFF", new String(bytes, 0, 4, StandardCharsets.US_ASCII));
            assertEquals("WAVE", new String(bytes, 8, 4, StandardCharsets.US_ASCII));
        }
    }

    @Test
    public void aStaleTokenOrAnUnknownActionIsAnError() throws Exception {
        // Both requests must fail: a token the server never issued and an action it does not know.
        for (JSONObject wrong : new JSONObject[]{request("packages").put("token", "stale"), request("no_such_action")}) {
            try {
                api.getLiveCategoriesApiCall(wrong).blockingGet();
                fail("no error for " + wrong);
            } catch (RuntimeException expected) {
                // The networking stub fails with IOException "HTTP <code>: <body>", and
                // blockingGet wraps that checked exception in a RuntimeException whose message is
                // the cause's toString, so the status code shows in it.
                assertTrue(expected.getMessage(), expected.getMessage().contains("HTTP 4"));
            }
        }
    }
}
