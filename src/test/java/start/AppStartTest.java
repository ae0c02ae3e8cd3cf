/*
 * Runs the whole app in Robolectric from its launcher intent against StubServer: sign-in on the
 * intro screen, the update download and the home screen's section buttons. startServer sets the
 * nexatv.key and remoteconfig.activity system properties before any activity starts, so the app
 * reads StubServer's /api URL from its start. ScreenJobsTest reuses the static server lifecycle
 * and the launch, submit and home helpers. Screens drives each started activity and waits out the
 * app's background calls.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.widget.TextView;

import com.britetro.nexatv.QuickPlayerApp;
import com.britetro.nexatv.R;
import com.britetro.nexatv.ui.home.HomeActivity;
import com.britetro.nexatv.ui.intro.IntroActivity;
import com.britetro.nexatv.ui.live.LiveActivity;
import com.britetro.nexatv.ui.movies.MoviesActivity;
import com.britetro.nexatv.ui.series.SeriesActivity;
import com.britetro.nexatv.ui.settings.SettingsActivity;
import com.britetro.nexatv.ui.trends.TrendsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import stubserver.StubServer;

// The app as it joins itself: the manifest's QuickPlayerApp with the real graph, its launcher, against the server
// stand-in.
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        System.setProperty("nexatv.key", "k3y");
        // Port 0 lets the system pick a free port; server.url then builds addresses with the port
        // actually bound.
        server = StubServer.start(0);
        // FirebaseRemoteConfig returns system properties named remoteconfig.<key>, so this points
        // the key activity, the API base URL, at this server.
        System.setProperty("remoteconfig.activity", server.url("/api"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Starts the activity the manifest marks as launcher, as a device launcher would, and returns
     * it once Screens has let it settle.
     */
    static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return Screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * The click settles the screen, so a reply message or a started activity may already be
     * waiting when this returns.
     */
    static void submit(Activity intro, String username, String password) {
        ((TextView) intro.findViewById(R.id.usernameInput)).setText(username);
        ((TextView) intro.findViewById(R.id.passwordInput)).setText(password);
        Screens.click(intro, R.id.submitButton);
    }

    /** Signs in as the stand-in's account from the launcher and returns the home screen. */
    static Activity home() {
        Activity intro = launch();
        submit(intro, "demo", "demo-pass");
        // Screens.next gives null if no activity starts within its wait, so a refused sign-in
        // surfaces in the caller, not here.
        return Screens.next(intro);
    }

    @Test
    public void signsInFromTheLauncherAndOpensHome() {
        // The manifest's Application class is the one created, so the app's own object graph is in
        // use.
        assertTrue(RuntimeEnvironment.getApplication() instanceof QuickPlayerApp);
        Activity intro = launch();
        assertEquals(IntroActivity.class, intro.getClass());

        submit(intro, "demo", "wrong-pass");
        // A refused login fills messageText and starts no activity; await polls until the message
        // appears.
        assertTrue(Screens.await(intro, () -> ((TextView) intro.findViewById(R.id.messageText)).length() > 0));
        assertFalse(Screens.started());

        submit(intro, "demo", "demo-pass");
        Activity home = Screens.next(intro);
        assertEquals(HomeActivity.class, home.getClass());
        // On success the intro screen finishes itself, so back does not return to the form.
        assertTrue(intro.isFinishing());
        assertTrue(Screens.shown(home).contains("Welcome demo"));
    }

    @Test
    public void anEmptyBaseUrlKeyStillSetsUpTheForm() {
        // With the property empty no API URL is configured, yet the intro form must still show the
        // MAC text. The finally restores the server URL, since system properties outlive this test
        // in the same JVM.
        System.setProperty("remoteconfig.activity", "");
        try {
            assertTrue(((TextView) launch().findViewById(R.id.macAddressText)).length() > 0);
        } finally {
            System.setProperty("remoteconfig.activity", server.url("/api"));
        }
    }

    @Test
    public void theUpdateDownloadsOnceStorageIsGranted() {
        IntroActivity intro = (IntroActivity) launch();
        // Denying storage first makes startDownload ask for it; Screens.await grants the request
        // and calls onRequestPermissionsResult, after which exactly one download must be enqueued.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        intro.startDownload(server.url("/update.apk"));
        Screens.settle(intro);
        assertEquals(1, shadowOf(intro.getSystemService(DownloadManager.class)).getRequestCount());
    }

    @Test
    public void homeButtonsOpenEachSectionInjected() {
        Activity home = home();
        // Buttons and expected screens are paired by index.
        int[] buttons = {R.id.liveButton, R.id.moviesCategoriesButton, R.id.seriesCategoriesButton, R.id.trendsButton,
                R.id.settingsButton};
        Class<?>[] screens = {LiveActivity.class, MoviesActivity.class, SeriesActivity.class, TrendsActivity.class,
                SettingsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Screens.click(home, buttons[i]);
            // Screens.next removes the started intent, so the next iteration sees only the
            // activity its own click starts.
            Activity screen = Screens.next(home);
            assertEquals(screens[i], screen.getClass());
            assertFalse(screen.isFinishing());
        }
    }
}
