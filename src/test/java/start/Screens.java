package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app's screens in Robolectric as a device would: starts each activity the app starts, lets the main
 * looper run while the app's background calls to the server stand-in finish, answers permission requests as a
 * user who grants them, and reads what a screen shows.
 */
final class Screens {
    /**
     * Bounds every wait, so a screen that never settles fails the test instead of hanging it.
     */
    private static final long WAIT_MS = 10000;
    /**
     * getLastRequestedPermission keeps returning the same request, so it is kept here and not
     * answered twice. Compared by identity, and static across activities and tests.
     */
    private static ShadowActivity.PermissionsRequest answered;

    private Screens() {
    }

    /** Creates, starts and resumes the activity of the intent, and lets it settle. */
    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle(activity);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("The manifest names a missing activity: " + intent.getComponent(), e);
        }
    }

    /** The next activity the app starts from this one (null if none within WAIT_MS), started in turn. */
    static Activity next(Activity from) {
        return await(from, Screens::started) ? start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) : null;
    }

    /** Clicks the view with this id on the screen and lets the screen settle. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle(activity);
    }

    /**
     * Runs the main looper until the screen is quiet (no permission request unanswered, no activity started,
     * the same views shown for half a second) or WAIT_MS passed.
     */
    static void settle(Activity activity) {
        // One-element arrays, because the lambda cannot assign local variables.
        String[] last = {null};
        int[] quiet = {0};
        await(activity, () -> {
            String now = String.join("\n", shown(activity));
            // With about 50 ms between checks, 10 unchanged checks in a row make roughly the half
            // second of quiet.
            quiet[0] = now.equals(last[0]) ? quiet[0] + 1 : 0;
            last[0] = now;
            // Stops at once when an activity starts, so next() can take it.
            return quiet[0] >= 10 || started();
        });
    }

    /** Whether the app started an activity not yet taken by next(); the system's permission screen aside. */
    static boolean started() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent = app.peekNextStartedActivity();
        // Permission dialogs are dropped here; await answers them directly.
        while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            app.getNextStartedActivity();
            intent = app.peekNextStartedActivity();
        }
        return intent != null;
    }

    /** Runs the main looper, answering permission requests, until the condition holds; false after WAIT_MS. */
    static boolean await(Activity activity, BooleanSupplier condition) {
        ShadowActivity shadow = shadowOf(activity);
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            // Runs what background work has posted to the main thread so far.
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                // A zeroed array is all PERMISSION_GRANTED, which is 0.
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[request.requestedPermissions.length]);
            } else if (condition.getAsBoolean()) {
                return true;
            } else {
                sleep();
            }
        }
        return false;
    }

    /** The visible texts, buttons, inputs and switches of the screen, one line each, in layout order. */
    static List<String> shown(Activity activity) {
        List<String> lines = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), lines);
        return lines;
    }

    private static void collect(View view, List<String> lines) {
        // An invisible view hides its children too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // CompoundButton and EditText are both TextViews, so they must be tested first.
        if (view instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) view;
            lines.add("[" + (button.isChecked() ? "x" : " ") + "] " + button.getText());
        } else if (view instanceof EditText) {
            EditText input = (EditText) view;
            // An empty input shows its hint in parentheses.
            lines.add("input: " + (input.length() > 0 ? input.getText() : "(" + input.getHint() + ")"));
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            // Empty texts are left out; a clickable text is marked as a button.
            lines.add((view.isClickable() ? "button: " : "") + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), lines);
            }
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set for the caller.
            Thread.currentThread().interrupt();
        }
    }
}
