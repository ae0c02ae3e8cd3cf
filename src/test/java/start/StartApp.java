package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.britetro.nexatv.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import stubserver.StubServer;

/**
 * The start command, not a test (its name matches none of surefire's test patterns, so `mvn -B test` leaves it
 * out): `mvn -B -q test -Dtest=StartApp`. It starts the server stand-in, then the app in Robolectric, its host
 * here, from its manifest: the Application, then the launcher activity; and prints what each screen shows.
 * With -Dstart.login=user:password (or -Dstart.code=activation-code) it signs in on the first screen and
 * follows the app to the next one. -Dnexatv.key sets the XOR key (k3y if unset), -Dremoteconfig.activity the
 * API's URL (the stand-in's if unset).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Defaults are set only when the property is missing, so -D values on the command line
        // win.
        if (System.getProperty("nexatv.key") == null) {
            System.setProperty("nexatv.key", "k3y");
        }
        // -Dnexatv.port fixes the port; without it any free port is taken.
        server = StubServer.start(Integer.getInteger("nexatv.port", 0));
        if (System.getProperty("remoteconfig.activity") == null) {
            System.setProperty("remoteconfig.activity", server.url("/api"));
        }
        System.out.println("Server stand-in at " + server.url("/api"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application " + app.getClass().getName());
        Activity screen = Screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        print(screen);
        String login = System.getProperty("start.login");
        String code = System.getProperty("start.code");
        // With neither option set, only the first screen is printed.
        if (login == null && code == null) {
            return;
        }
        ((CompoundButton) screen.findViewById(R.id.codeModeSwitch)).setChecked(code != null);
        ((TextView) screen.findViewById(R.id.usernameInput)).setText(code != null ? code : login.split(":", 2)[0]);
        // -Dstart.login must contain a colon; the split is at the first one, so the password may
        // contain colons.
        if (code == null) {
            ((TextView) screen.findViewById(R.id.passwordInput)).setText(login.split(":", 2)[1]);
        }
        System.out.println("-> submit");
        Screens.click(screen, R.id.submitButton);
        Activity next = Screens.next(screen);
        // If no screen follows within WAIT_MS, the first screen is printed again, for example with
        // its refusal message.
        print(next != null ? next : screen);
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String line : Screens.shown(screen)) {
            System.out.println("   " + line);
        }
    }
}
