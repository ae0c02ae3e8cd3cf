/*
 * Client builder that SignInConstants binds to SIGN_IN_INTERNAL_API. buildClient casts the options
 * to zac and then executes throw null, which raises a NullPointerException. It never returns an
 * Api.Client.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.signin.zac;

import com.google.android.gms.common.internal.ClientSettings;

final class SignInPlaceholderFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context,
                                                    Looper looper,
                                                    ClientSettings clientSettings,
                                                    Object options,
                                                    GoogleApiClient.ConnectionCallbacks connectedListener,
                                                    GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The cast throws ClassCastException first if the options are not a zac.
        zac internalOptions = (zac) options;
        throw null;
    }
}
