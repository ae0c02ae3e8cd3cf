/*
 * Tests the sign-in client factories and the app's SignInOptions value type under Robolectric.
 * Both factory calls share one ClientSettings, one empty failure listener and one empty set of
 * connection callbacks, so only the options argument differs between them. The equality test needs
 * no Android state and builds its options directly.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SignInConstantsTest {
    /**
     * The settings use an empty scope set and an empty option map, with the options taken from the
     * library's zaa field as it stands; both factory calls reuse this one instance.
     */
    private final ClientSettings settings = new ClientSettings(null, Collections.emptySet(),
            Collections.emptyMap(), 0, null, "app", "app.Activity",
            com.google.android.gms.signin.SignInOptions.zaa);
    private final GoogleApiClient.OnConnectionFailedListener failed = result -> { };
    private final GoogleApiClient.ConnectionCallbacks callbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(android.os.Bundle bundle) {
        }

        @Override
        public void onConnectionSuspended(int cause) {
        }
    };

    @Test
    public void signInApiBuildsASignInClient() {
        // Robolectric supplies the application context and main looper, so buildClient runs
        // without a device.
        Api.Client client = SignInConstants.SIGN_IN_FACTORY.buildClient(RuntimeEnvironment.getApplication(),
                Looper.getMainLooper(), settings, SignInOptions.DEFAULT_OPTIONS, callbacks, failed);

        // The returned client must be the library's SignInClientImpl and must report that it
        // requires sign-in.
        assertTrue(client instanceof SignInClientImpl);
        assertTrue(client.requiresSignIn());
        // The internal factory is expected to reject null options with a NullPointerException,
        // while the public factory above accepts DEFAULT_OPTIONS.
        assertThrows(NullPointerException.class, () -> SignInConstants.SIGN_IN_INTERNAL_FACTORY.buildClient(
                RuntimeEnvironment.getApplication(), Looper.getMainLooper(), settings, null, callbacks, failed));
    }

    @Test
    public void allSignInOptionsAreEqual() {
        // These options are built from explicit values, yet the asserts below require them to
        // equal DEFAULT_OPTIONS and share its hash code, so equals and hashCode must not tell
        // these arguments apart.
        SignInOptions other = new SignInOptions(true, true, "server", true, "account", "example.com", true,
                1L, 2L, null);

        assertEquals(SignInOptions.DEFAULT_OPTIONS, other);
        assertEquals(SignInOptions.DEFAULT_OPTIONS.hashCode(), other.hashCode());
        // Equality must not extend to the library's own SignInOptions object, even though both
        // types carry the same simple name.
        assertNotEquals(SignInOptions.DEFAULT_OPTIONS, com.google.android.gms.signin.SignInOptions.zaa);
    }
}
