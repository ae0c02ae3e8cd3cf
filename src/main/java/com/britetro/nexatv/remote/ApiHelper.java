/*
 * Declares the remote calls the app makes. Ten take a JSON request object, and one, the short EPG
 * call, takes query parameters and its own base URL. Each returns an untyped RxJava Single, so
 * callers must know which element type each implementation emits.
 */
package com.britetro.nexatv.remote;

import java.util.Map;

import io.reactivex.Single;

import org.json.JSONObject;

public interface ApiHelper {
    Single getActivationApiCall(JSONObject jsonObject);
    Single getLiveCategoriesApiCall(JSONObject jsonObject);
    Single getLiveStreamsApiCall(JSONObject jsonObject);
    Single getMoviesCategoriesApiCall(JSONObject jsonObject);
    Single getMoviesStreamsApiCall(JSONObject jsonObject);
    Single getSeriesCategoriesApiCall(JSONObject jsonObject);
    Single getSeriesStreamsApiCall(JSONObject jsonObject);
    Single getSeriesInfoApiCall(JSONObject jsonObject);
    Single getMovieInfoApiCall(JSONObject jsonObject);
    Single getLiveShortEpg(Map<String, String> query, String baseUrl);
    Single getTrendStreamsApiCall(JSONObject jsonObject);
}
