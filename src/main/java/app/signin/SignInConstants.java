package app.signin;

import api.ServiceApi;

import com.google.android.gms.common.api.Scope;

/**
 * Constants used when interacting with sign-in.
 */
public abstract class SignInConstants {

    public static final ServiceApi.ClientKey
            SIGN_IN_CLIENT_KEY = new ServiceApi.ClientKey();
    public static final ServiceApi.ClientKey
            SIGN_IN_INTERNAL_CLIENT_KEY = new ServiceApi.ClientKey();
    public static final ServiceApi.ClientFactory
            SIGN_IN_FACTORY = new SignInClientFactory();
    static final ServiceApi.ClientFactory
            SIGN_IN_INTERNAL_FACTORY = new SignInPlaceholderFactory();
    /**
     * The "profile" scope.
     */
    public static final Scope PROFILE_SCOPE = new Scope("profile");
    /**
     * The "email" scope.
     */
    public static final Scope EMAIL_SCOPE = new Scope("email");

    public static final ServiceApi
            SIGN_IN_API =
            new ServiceApi(
                    "SignIn.API", SIGN_IN_FACTORY, SIGN_IN_CLIENT_KEY);
    public static final ServiceApi SIGN_IN_INTERNAL_API =
            new ServiceApi(
                    "SignIn.INTERNAL_API", SIGN_IN_INTERNAL_FACTORY, SIGN_IN_INTERNAL_CLIENT_KEY);
}
