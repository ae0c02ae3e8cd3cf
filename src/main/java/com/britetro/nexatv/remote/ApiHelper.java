package com.britetro.nexatv.remote;

import java.util.Map;

import rx.ApiCall;

import org.json.JSONObject;

public interface ApiHelper {
    ApiCall getActivationApiCall(JSONObject jsonObject);
    ApiCall getLiveCategoriesApiCall(JSONObject jsonObject);
    ApiCall getLiveStreamsApiCall(JSONObject jsonObject);
    ApiCall getMoviesCategoriesApiCall(JSONObject jsonObject);
    ApiCall getMoviesStreamsApiCall(JSONObject jsonObject);
    ApiCall getSeriesCategoriesApiCall(JSONObject jsonObject);
    ApiCall getSeriesStreamsApiCall(JSONObject jsonObject);
    ApiCall getSeriesInfoApiCall(JSONObject jsonObject);
    ApiCall getMovieInfoApiCall(JSONObject jsonObject);
    ApiCall getLiveShortEpg(Map<String, String> query, String baseUrl);
    ApiCall getTrendStreamsApiCall(JSONObject jsonObject);
}
