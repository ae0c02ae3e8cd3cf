package com.britetro.nexatv.ui.movies;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.britetro.nexatv.ui.StandInSession;

import data.AppDataManager;
import stubserver.StubServer;

/** The server stand-in and the data manager, signed in as the stand-in's account. */
public final class MoviesTestRig {
    /** The rig last made, whose data manager the test application hands the screens. */
    static MoviesTestRig current;

    public final StubServer server;
    public final AppDataManager dataManager;
    final StandInSession session;

    public MoviesTestRig() throws Exception {
        session = new StandInSession("demo", "demo-pass");
        server = session.server;
        dataManager = session.dataManager;
        // Each new rig replaces the last one, so only the latest rig's data manager reaches the
        // screens.
        current = this;
    }

    /**
     * Runs the main looper until the condition holds (the io scheduler answers on it), moving the
     * clock on so that the players' timed work comes due.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 30 seconds of wall time; fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Each round moves the looper clock on by 10 ms, so delayed posts come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // The real pause gives the io threads time to finish before the next check.
            Thread.sleep(10);
        }
    }

    public void close() {
        session.close();
    }
}
