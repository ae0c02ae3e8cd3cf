package app.signin;

import android.content.Context;
import android.os.Looper;

import api.ApiClient;
import api.ServiceApi;

import auth.SignInClientImpl;

import common.ClientConfig;

final class SignInPlaceholderFactory extends ServiceApi.ClientFactory {
    @Override
    public final ServiceApi.Client buildClient(Context context,
                                                    Looper looper,
                                                    ClientConfig clientSettings,
                                                    Object options,
                                                    ApiClient.ConnectedListener connectedListener,
                                                    ApiClient.FailedListener connectionFailedListener) {
        android.support.v4.media.session.b_2.a(options);
        int version = SignInClientImpl.VERSION;
        throw null;
    }
}
