package com.britetro.nexatv.ui;

import android.content.Context;

import androidx.room.Room;

import app.device.SchedulerProvider;
import app.store.RoomDatabaseStoreFactory;

import com.britetro.nexatv.data.local.db.AppDatabase;
import com.britetro.nexatv.data.local.prefs.AppPreferencesHelper;
import com.britetro.nexatv.data.model.activation.ActivationResponse;
import com.britetro.nexatv.remote.AppApiHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import data.AppDataManager;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import stubserver.StubServer;

/**
 * The server stand-in and the data manager over an in-memory database, signed in as the app does
 * at login; view models run their requests on the calling thread.
 */
public final class StandInSession {
    /**
     * Both schedulers run work on the calling thread, so a request finishes before the view model
     * call returns.
     */
    public static final SchedulerProvider SCHEDULERS = new SchedulerProvider() {
        @Override
        public Scheduler ui() {
            return Schedulers.trampoline();
        }

        @Override
        public Scheduler io() {
            return Schedulers.trampoline();
        }
    };

    /** For screens: requests on the calling thread, their results on the main looper, as the app has them. */
    public static final SchedulerProvider MAIN_LOOPER = new SchedulerProvider() {
        @Override
        public Scheduler ui() {
            return AndroidSchedulers.mainThread();
        }

        @Override
        public Scheduler io() {
            return Schedulers.trampoline();
        }
    };

    public final StubServer server;
    public final AppDataManager dataManager;
    private final AppDatabase database;

    /**
     * The native library and key are set, and the server started with its URL, before any request;
     * the login call below blocks until the reply.
     */
    public StandInSession(String username, String password) throws Exception {
        System.loadLibrary("native-lib");
        System.setProperty("nexatv.key", "k3y");
        server = StubServer.start(0);
        AppApiHelper.setBaseUrl(server.url("/api"));
        Context context = RuntimeEnvironment.getApplication();
        // Main-thread queries are allowed because the trampoline schedulers run database work on
        // the test thread.
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        dataManager = new AppDataManager(new AppApiHelper(), RoomDatabaseStoreFactory.create(() -> database).get(),
                new AppPreferencesHelper(context, "session"));
        // The MAC address, username and password are stored before the login request is built.
        dataManager.setMacAddress("00:11:22:33:44:55");
        dataManager.setUsername(username);
        dataManager.setPassword(password);
        ActivationResponse r = dataManager.getActivationApiCall(dataManager.buildActivationRequest("login")).blockingGet();
        // The reply is saved as the app saves it after login, so later requests count as signed
        // in.
        dataManager.saveActivationInfo(r.getMessage(), r.getExpire(), r.getUserAgent(), r.getPlayerApi(), r.getHost(),
                r.getUsername(), r.getPassword(), r.getEpgApi(), r.getTimezone(), r.getToken());
    }

    /** Empties one of the server stand-in's lists, as a server without such entries answers. */
    public void emptyServerList(String list) throws Exception {
        // Reaches the stub server's private data field by reflection; renaming that field makes
        // this fail with NoSuchFieldException. Later replies see the empty list.
        Field data = StubServer.class.getDeclaredField("data");
        data.setAccessible(true);
        ((JsonObject) data.get(server)).add(list, new JsonArray());
    }

    /**
     * Stops the server and closes the in-memory database; every session must be closed.
     */
    public void close() {
        server.stop();
        database.close();
    }
}
