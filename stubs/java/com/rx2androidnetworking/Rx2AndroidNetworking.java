// Stand-in for the Rx2 networking library that AppApiHelper calls (not served by any registry here).
// Only the members the app calls: a POST with form fields or a GET with query parameters, sent for real
// over OkHttp when the Single is subscribed, and the JSON reply parsed with Gson.
package com.rx2androidnetworking;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class Rx2AndroidNetworking {
    private static final OkHttpClient DEFAULT_CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private Rx2AndroidNetworking() {
    }

    public static RequestBuilder post(String url) {
        return new RequestBuilder(url, true);
    }

    public static RequestBuilder get(String url) {
        return new RequestBuilder(url, false);
    }

    public static final class RequestBuilder {
        private final String url;
        private final boolean post;
        private final FormBody.Builder form = new FormBody.Builder();
        private final HttpUrl.Builder query;
        private OkHttpClient client = DEFAULT_CLIENT;

        private RequestBuilder(String url, boolean post) {
            this.url = url;
            this.post = post;
            HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
            this.query = parsed == null ? null : parsed.newBuilder();
        }

        public RequestBuilder addBodyParameter(String key, String value) {
            if (value != null) form.add(key, value);
            return this;
        }

        public RequestBuilder addQueryParameter(Map<String, String> parameters) {
            if (query != null && parameters != null) {
                for (Map.Entry<String, String> e : parameters.entrySet()) query.addQueryParameter(e.getKey(), e.getValue());
            }
            return this;
        }

        public RequestBuilder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public AndroidRequest build() {
            return new AndroidRequest(this);
        }
    }

    public static final class AndroidRequest {
        private final RequestBuilder builder;

        private AndroidRequest(RequestBuilder builder) {
            this.builder = builder;
        }

        public <T> Single<T> getObjectSingle(Class<T> type) {
            return Single.fromCallable(() -> GSON.<T>fromJson(execute(), type));
        }

        public <T> Single<List<T>> getObjectListSingle(Class<T> type) {
            Type listType = TypeToken.getParameterized(List.class, type).getType();
            return Single.fromCallable(() -> GSON.<List<T>>fromJson(execute(), listType));
        }

        private String execute() throws IOException {
            if (builder.query == null) throw new IOException("Invalid URL: " + builder.url);
            Request.Builder request = new Request.Builder().url(builder.query.build());
            if (builder.post) request.post(builder.form.build());
            try (Response response = builder.client.newCall(request.build()).execute()) {
                String body = response.body() == null ? "" : response.body().string();
                // A non-2xx reply fails the Single with an IOException holding the status and
                // body, where the library's Rx2 calls fail with its ANError.
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + ": " + body);
                if (body.trim().isEmpty()) throw new IOException("Empty response from " + builder.url);
                return body;
            }
        }
    }
}
