/*
 * Implements the remote calls with Rx2AndroidNetworking. Every JSON call is a POST to the shared
 * BASE_URL. Its body is a single form field, "json", holding the request text after
 * DecInterceptor.DecMessage has transformed it. The response is parsed into one model object or a
 * list of them. The short EPG call differs: it is a GET to a URL the caller supplies, with plain
 * query parameters.
 */
package com.britetro.nexatv.remote;

import com.britetro.nexatv.data.model.LiveCategory;
import com.britetro.nexatv.data.model.LiveStream;
import com.britetro.nexatv.data.model.Movie;
import com.britetro.nexatv.data.model.MovieCategory;
import com.britetro.nexatv.data.model.MovieInfoResponse;
import com.britetro.nexatv.data.model.Series;
import com.britetro.nexatv.data.model.SeriesCategory;
import com.britetro.nexatv.data.model.Trend;
import com.britetro.nexatv.data.model.activation.ActivationResponse;
import com.britetro.nexatv.data.model.epg.LiveShortEpgResponse;
import com.britetro.nexatv.data.model.series.SeriesInfoResponse;
import com.rx2androidnetworking.Rx2AndroidNetworking;

import java.util.Map;

import io.reactivex.Single;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class AppApiHelper implements ApiHelper {

    /**
     * Filled from native code when the class is first initialized, so the native implementation
     * must be available by then or class initialization fails. Because it is a mutable static read
     * at the time of each call, setBaseUrl redirects every later request.
     */
    public static String BASE_URL = getValue();

    /**
     * Changes the endpoint for the whole process; the value is stored without any check.
     */
    public static void setBaseUrl(String baseUrl) {
        BASE_URL = baseUrl;
    }

    @Override
    public Single getActivationApiCall(JSONObject jsonObject) {
        // Emits one ActivationResponse object rather than a list, unlike most calls here.
        return Rx2AndroidNetworking.post(BASE_URL)
                .addBodyParameter("json", DecInterceptor.DecMessage(jsonObject.toString()))
                .build().getObjectSingle(ActivationResponse.class);
    }

    @Override
    public Single getLiveCategoriesApiCall(JSONObject jsonObject) {
        // The server must answer with a JSON array, since the reply is parsed with
        // getObjectListSingle into LiveCategory items.
        return Rx2AndroidNetworking.post(BASE_URL)
                .addBodyParameter("json", DecInterceptor.DecMessage(jsonObject.toString()))
                .build().getObjectListSingle(LiveCategory.class);
    }
    @Override
    public Single getLiveStreamsApiCall(JSONObject jsonObject) {
        return Rx2AndroidNetworking.post(BASE_URL)
                .addBodyParameter("json", DecInterceptor.DecMessage(jsonObject.toString()))
                .build().getObjectListSingle(LiveStream.class);
    }
    @Override
    public Single getMoviesCategoriesApiCall(JSONObject jsonObject) {
        return Rx2AndroidNetworking.post(BASE_URL)
                .addBodyParameter("json", DecInterceptor.DecMessage(jsonObject.toString()))
                .build().getObjectListSingle(MovieCategory.class);
    }

    @Override
    public Single getMoviesStreamsApiCall(JSONObject jsonObject) {
        return Rx2AndroidNetworking.post(BASE_URL)
                .addBodyParameter("json", DecInterceptor.DecMessage(jsonObject.toString()))
                .build().getObjectListSingle(Movie.class);
    }

    @Override
    public Single getSeriesCategoriesApiCall(JSONObject jsonObject) {
        return Rx2AndroidNetworking.post(BASE_URL)
                .addBodyParameter("json", DecInterceptor.DecMessage(jsonObject.toString()))
                .build().getObjectListSingle(SeriesCategory.class);
    }

    @Override
    public Single getSeriesStreamsApiCall(JSONObject jsonObject) {
        return Rx2AndroidNetworking.post(BASE_URL)
                .addBodyParameter("json", DecInterceptor.DecMessage(jsonObject.toString()))
                .build().getObjectListSingle(Series.class);
    }

    @Override
    public Single getSeriesInfoApiCall(JSONObject jsonObject) {
        // Emits a single SeriesInfoResponse object.
        return Rx2AndroidNetworking.post(BASE_URL)
                .addBodyParameter("json", DecInterceptor.DecMessage(jsonObject.toString()))
                .build().getObjectSingle(SeriesInfoResponse.class);
    }

    @Override
    public Single getMovieInfoApiCall(JSONObject jsonObject) {
        // Parses the reply as a list of MovieInfoResponse, so the server must answer with a JSON
        // array for this call.
        return Rx2AndroidNetworking.post(BASE_URL)
                .addBodyParameter("json", DecInterceptor.DecMessage(jsonObject.toString()))
                .build().getObjectListSingle(MovieInfoResponse.class);
    }

    @Override
    public Single getLiveShortEpg(Map<String, String> query, String baseUrl) {
        // A new client with default settings is built on every call and passed to this request
        // only, so it does not use the library's shared client.
        OkHttpClient client = new   OkHttpClient().newBuilder()
                .build();
        // Uses the caller's URL instead of BASE_URL, and the query map is sent as it is, with no
        // DecMessage step.
        return Rx2AndroidNetworking.get(baseUrl)
                .addQueryParameter(query)
                .setOkHttpClient(client)
                .build()
                .getObjectSingle(LiveShortEpgResponse.class);
    }

    @Override
    public Single getTrendStreamsApiCall(JSONObject jsonObject) {
        return Rx2AndroidNetworking.post(BASE_URL)
                .addBodyParameter("json", DecInterceptor.DecMessage(jsonObject.toString()))
                .build().getObjectListSingle(Trend.class);
    }

    /**
     * Implemented in native code; its result becomes the initial BASE_URL.
     */
    public static native String getValue();
}
