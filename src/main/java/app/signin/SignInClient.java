package app.signin;

import api.ServiceApi;

import auth.SignInCallback;

/**
 * A client for the sign-in service.
 */
public interface SignInClient extends ServiceApi.Client {
    public void release();

    /**
     * Sets the sign-in callback.
     */
    public void setCallback(SignInCallback callback);
}
