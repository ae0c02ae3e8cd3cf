package app.signin;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.signin.internal.zae;

/**
 * A client for the sign-in service.
 */
public interface SignInClient extends Api.Client {
    public void release();

    /**
     * Sets the sign-in callback.
     */
    public void setCallback(zae callback);
}
