package app.signin;

import android.content.Context;
import android.os.Looper;

import api.ApiClient;
import api.ServiceApi;

import auth.SignInClientImpl;

import common.ClientConfig;

final class SignInClientFactory extends ServiceApi.ClientFactory {
    @Override
    public final ServiceApi.Client buildClient(Context context,
                                        Looper looper,
                                        ClientConfig clientSettings,
                                        Object options,
                                        ApiClient.ConnectedListener connectedListener,
                                        ApiClient.FailedListener connectionFailedListener) {
        SignInOptions signInOptions = (SignInOptions) options;
        return new SignInClientImpl(
                context,
                looper,
                true,
                clientSettings,
                SignInClientImpl.createBundle(clientSettings),
                connectedListener,
                connectionFailedListener);
    }
}
