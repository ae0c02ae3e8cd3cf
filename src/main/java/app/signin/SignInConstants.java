/*
 * Holds the static wiring for two sign-in APIs. Each API pairs a name with a client factory and
 * its own client key. The public SIGN_IN_API uses SignInClientFactory, and SIGN_IN_INTERNAL_API
 * uses the package-private SignInPlaceholderFactory. The profile and email scopes are also exposed
 * as shared Scope instances.
 */
package app.signin;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.api.Scope;

/**
 * Constants used when interacting with sign-in.
 */
public abstract class SignInConstants {

    /**
     * Two distinct keys, so clients of the two APIs are looked up separately.
     */
    public static final Api.ClientKey
            SIGN_IN_CLIENT_KEY = new Api.ClientKey();
    public static final Api.ClientKey
            SIGN_IN_INTERNAL_CLIENT_KEY = new Api.ClientKey();
    public static final Api.AbstractClientBuilder
            SIGN_IN_FACTORY = new SignInClientFactory();
    static final Api.AbstractClientBuilder
            SIGN_IN_INTERNAL_FACTORY = new SignInPlaceholderFactory();
    /**
     * The "profile" scope.
     */
    public static final Scope PROFILE_SCOPE = new Scope("profile");
    /**
     * The "email" scope.
     */
    public static final Scope EMAIL_SCOPE = new Scope("email");

    /**
     * The name, factory and key are bound here; the factory is asked for a client when this API is
     * used.
     */
    public static final Api
            SIGN_IN_API =
            new Api(
                    "SignIn.API", SIGN_IN_FACTORY, SIGN_IN_CLIENT_KEY);
    public static final Api SIGN_IN_INTERNAL_API =
            new Api(
                    "SignIn.INTERNAL_API", SIGN_IN_INTERNAL_FACTORY, SIGN_IN_INTERNAL_CLIENT_KEY);
}
