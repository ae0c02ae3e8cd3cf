package com.britetro.nexatv.ui.movies;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.room.Room;

import com.britetro.nexatv.data.local.db.AppDatabase;
import com.britetro.nexatv.data.local.prefs.AppPreferencesHelper;
import com.britetro.nexatv.data.model.activation.ActivationResponse;
import com.britetro.nexatv.remote.AppApiHelper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.store.RoomDatabaseStoreFactory;
import data.AppDataManager;
import stubserver.StubServer;

/** The server stand-in and the data manager, signed in as the stand-in's account. */
public final class MoviesTestRig {
    /** The rig last made, whose data manager the test application hands the screens. */
    static MoviesTestRig current;

    public final StubServer server;
    public final AppDataManager dataManager;
    private final AppDatabase database;

    public MoviesTestRig() throws Exception {
        System.loadLibrary("native-lib");
        System.setProperty("nexatv.key", "k3y");
        server = StubServer.start(0);
        AppApiHelper.setBaseUrl(server.url("/api"));
        Context context = RuntimeEnvironment.getApplication();
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        dataManager = new AppDataManager(new AppApiHelper(), RoomDatabaseStoreFactory.create(() -> database).get(),
                new AppPreferencesHelper(context, "session"));
        dataManager.setUsername("demo");
        dataManager.setPassword("demo-pass");
        ActivationResponse r = dataManager.getActivationApiCall(dataManager.buildActivationRequest("login")).blockingGet();
        dataManager.saveActivationInfo(r.getMessage(), r.getExpire(), r.getUserAgent(), r.getPlayerApi(), r.getHost(),
                r.getUsername(), r.getPassword(), r.getEpgApi(), r.getTimezone(), r.getToken());
        current = this;
    }

    /**
     * Runs the main looper until the condition holds (the io scheduler answers on it), moving the
     * clock on so that the players' timed work comes due.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }

    public void close() {
        server.stop();
        database.close();
    }
}
