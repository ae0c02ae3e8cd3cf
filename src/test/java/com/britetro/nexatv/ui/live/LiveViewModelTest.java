/*
 * Runs LiveViewModel against a StubServer on a free port and a real AppDataManager backed by an
 * in-memory Room database and a "live-test" preferences file. signIn stores the activation answer
 * that later requests rely on, so it must come before openScreen. Worker jobs run on the calling
 * thread and results are posted to the main looper, so one idle() delivers all of them. The
 * navigator records every screen callback in calls, which lets the tests assert their order.
 */
package com.britetro.nexatv.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Base64;

import androidx.room.Room;

import app.device.ItemFlag;
import app.device.SchedulerProvider;
import app.store.RoomDatabaseStoreFactory;

import com.britetro.nexatv.data.local.db.AppDatabase;
import com.britetro.nexatv.data.local.prefs.AppPreferencesHelper;
import com.britetro.nexatv.data.model.LiveCategory;
import com.britetro.nexatv.data.model.LiveStream;
import com.britetro.nexatv.data.model.activation.ActivationResponse;
import com.britetro.nexatv.data.model.epg.EpgListing;
import com.britetro.nexatv.remote.AppApiHelper;

import data.AppDataManager;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import stubserver.StubServer;

// The live view model's jobs against the server stand-in and the app's DataManager (in-memory database).
@RunWith(RobolectricTestRunner.class)
public class LiveViewModelTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds the navigator callbacks in the order they happened, across every view model a test
     * opens.
     */
    private final List<String> calls = new ArrayList<>();
    private StubServer server;
    private AppDatabase database;
    private AppDataManager dataManager;

    private final LiveView navigator = new LiveView() {
        @Override public void cycleResizeMode() { calls.add("cycleResizeMode"); }
        @Override public void showCategories() { calls.add("showCategories"); }
        @Override public void showSearch() { calls.add("showSearch"); }
        @Override public void refreshView() { calls.add("refreshView"); }
        @Override public void showTrackSelection() { calls.add("showTrackSelection"); }
    };

    @Before
    public void setUp() {
        // The library and the system property are set up before the data manager is built.
        System.loadLibrary("native-lib");
        System.setProperty("nexatv.key", "k3y");
        // Main-thread queries are allowed because the trampoline scheduler runs database work on
        // the test thread.
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        dataManager = new AppDataManager(new AppApiHelper(), RoomDatabaseStoreFactory.create(() -> database).get(),
                new AppPreferencesHelper(context, "live-test"));
    }

    @After
    public void tearDown() {
        // server is null only if a test never signed in. The database is closed after the server
        // stops.
        if (server != null) server.stop();
        database.close();
    }

    private void signIn() throws Exception {
        // Port 0 makes the server choose a free port, and the API base URL is taken from it.
        server = StubServer.start(0);
        AppApiHelper.setBaseUrl(server.url("/api"));
        dataManager.setUsername("demo");
        dataManager.setPassword("demo-pass");
        // blockingGet waits for the activation call to finish; every field of the answer is then
        // saved for later calls.
        ActivationResponse r = dataManager.getActivationApiCall(dataManager.buildActivationRequest("login")).blockingGet();
        dataManager.saveActivationInfo(r.getMessage(), r.getExpire(), r.getUserAgent(), r.getPlayerApi(), r.getHost(),
                r.getUsername(), r.getPassword(), r.getEpgApi(), r.getTimezone(), r.getToken());
    }

    /** A view model as the screen makes it: work on a worker scheduler, results on the main thread. */
    private LiveViewModel openScreen() {
        LiveViewModel viewModel = new LiveViewModel(dataManager, new SchedulerProvider() {
            @Override public Scheduler ui() { return AndroidSchedulers.mainThread(); }
            @Override public Scheduler io() { return Schedulers.trampoline(); }
        });
        viewModel.setNavigator(navigator);
        // Lets the first load, run when the navigator is set, finish and report to the navigator.
        idle();
        return viewModel;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> names(List<LiveStream> streams) {
        return streams.stream().map(LiveStream::getStreamDisplayName).collect(Collectors.toList());
    }

    @Test
    public void theFirstOpeningLoadsCategoriesAndChannelsFromTheServerIntoTheDatabase() throws Exception {
        signIn();
        LiveViewModel viewModel = openScreen();
        // Opening the screen only refreshes the view. reload is what adds showCategories.
        assertEquals("[refreshView]", calls.toString());

        viewModel.reload();
        idle();
        viewModel.loadStreams("2");
        idle();

        assertEquals("[refreshView, showCategories]", calls.toString());
        List<String> categories = viewModel.getCategories().getValue().stream()
                .map(LiveCategory::getCategoryName).collect(Collectors.toList());
        // FAVORITE is listed first, ahead of the server's three categories.
        assertEquals("[FAVORITE, News, Sports, Music]", categories.toString());
        assertEquals("[Goal Channel, Court Side]", names(viewModel.getStreams().getValue()).toString());
        // The loading flag is false again once both loads have finished.
        assertFalse(viewModel.getLoadingState().get());
    }

    @Test
    public void theCacheServesForADayThenTheServerAgain() throws Exception {
        signIn();
        openScreen();
        // With the server stopped, the second screen can only be filled from the database rows
        // that the first opening stored.
        server.stop();

        LiveViewModel cached = openScreen();
        cached.reload();
        idle();
        assertEquals("[refreshView, refreshView, showCategories]", calls.toString());
        assertEquals(4, cached.getCategories().getValue().size());

        // An update time in the past means the cache has expired. The third opening clears it and,
        // with no server answering, calls nothing.
        dataManager.setNextUpdateTime(System.currentTimeMillis() - 1);
        openScreen();
        assertEquals("a day later the cache is cleared and the (stopped) server asked: nothing to show",
                "[refreshView, refreshView, showCategories]", calls.toString());
        assertTrue(dataManager.isLiveDataEmpty().blockingGet());
        // The new update time is pushed about a day ahead: more than 23 hours from now.
        assertTrue(dataManager.getNextUpdateTime() > System.currentTimeMillis() + 23 * 3600_000L);
    }

    @Test
    public void searchFindsChannelsByPartOfTheirName() throws Exception {
        signIn();
        LiveViewModel viewModel = openScreen();

        // Matches part of a name, so "Hour" finds Business Hour. A search with no match gives an
        // empty list, not null.
        viewModel.searchStreams("Hour");
        idle();
        assertEquals("[Business Hour]", names(viewModel.getStreams().getValue()).toString());
        viewModel.searchStreams("No such channel");
        idle();
        assertTrue(viewModel.getStreams().getValue().isEmpty());
    }

    @Test
    public void favouritesAndLocksGoOnAndOff() throws Exception {
        signIn();
        LiveViewModel viewModel = openScreen();

        // Kind 1 is a stream and kind 2 a category. Category "2" is locked here, not stream "2".
        viewModel.setFlag(ItemFlag.FAVORITE, true, "103", 1);
        viewModel.setFlag(ItemFlag.FAVORITE, true, "105", 1);
        viewModel.setFlag(ItemFlag.LOCK, true, "2", 2);
        viewModel.setFlag(ItemFlag.LOCK, true, "103", 1);
        idle();
        viewModel.loadAllStreams();
        idle();
        // After this the list loadAllStreams gives holds just the two favourites, 103 Goal Channel
        // and 105 Calm Tunes.
        assertEquals("[Goal Channel, Calm Tunes]", names(viewModel.getStreams().getValue()).toString());
        assertTrue(dataManager.isLocked("2", 2));
        assertFalse("a stream and a category of the same id are apart", dataManager.isLocked("2", 1));

        viewModel.setFlag(ItemFlag.FAVORITE, false, "103", 1);
        viewModel.setFlag(ItemFlag.LOCK, false, "2", 2);
        idle();
        viewModel.loadAllStreams();
        idle();
        assertEquals("[Calm Tunes]", names(viewModel.getStreams().getValue()).toString());
        assertFalse(dataManager.isLocked("2", 2));
        // Favourite and lock are separate flags, so clearing one leaves the other set.
        assertTrue("unfavouring keeps the lock", dataManager.isLocked("103", 1));
    }

    @Test
    public void theShortEpgGivesWhatIsOnNowAndNext() throws Exception {
        signIn();
        LiveViewModel viewModel = openScreen();

        viewModel.fetchShortEpg("102");
        idle();
        List<EpgListing> listings = viewModel.getShortEpg().getValue().getEpgListings();
        // Seconds, because the EPG timestamps are strings of epoch seconds.
        long now = System.currentTimeMillis() / 1000;
        assertTrue(Long.parseLong(listings.get(0).getStartTimestamp()) <= now);
        assertTrue(Long.parseLong(listings.get(0).getStopTimestamp()) > now);
        // The next listing starts exactly where the current one stops.
        assertEquals(listings.get(0).getStopTimestamp(), listings.get(1).getStartTimestamp());
        List<String> titles = listings.subList(0, 2).stream()
                .map(l -> new String(Base64.decode(l.getTitle(), Base64.DEFAULT))).sorted().collect(Collectors.toList());
        assertEquals("[Markets Today, Small Firms]", titles.toString());

        viewModel.fetchShortEpg("999");
        idle();
        // An unknown channel does not replace or clear the earlier value.
        assertEquals("an unknown channel leaves the last EPG", listings, viewModel.getShortEpg().getValue().getEpgListings());
    }

    @Test
    public void catchUpStartsTwentyHoursAgoInTheServersTimeZone() throws Exception {
        TimeZone device = TimeZone.getDefault();
        // The device zone is set far from UTC so that a start time taken from the device zone
        // would fail the UTC format below. It is restored in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            signIn();
            LiveViewModel viewModel = openScreen();

            // The URL is built between these two instants. If a minute ticks over in between,
            // either formatted minute is accepted.
            Instant before = Instant.now().minusSeconds(20 * 3600);
            String url = viewModel.buildCatchUpUrl("101", "m3u8");
            Instant after = Instant.now().minusSeconds(20 * 3600);

            DateTimeFormatter start = DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm").withZone(ZoneId.of("UTC"));
            String prefix = server.url("/timeshift/demo/demo-pass/1200/");
            assertTrue(url, url.equals(prefix + start.format(before) + "/101.m3u8")
                    || url.equals(prefix + start.format(after) + "/101.m3u8"));
        } finally {
            TimeZone.setDefault(device);
        }
    }
}
