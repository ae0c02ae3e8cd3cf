/*
 * Implements DataManager mostly by delegation: server calls go to the ApiHelper, session values
 * and settings to the AppPreferencesHelper, and stored lists and flags to the DatabaseStore. The
 * request JSON for the server is assembled here from saved preferences; each one carries action
 * and mac, and the session form adds username, password and token. Movie and series lists share
 * one cache deadline: saving either pushes it fifteen minutes ahead, resetSettings sets it to
 * zero, and mustFetch compares it with the clock. Boolean reads from the store count a null answer
 * as false.
 */
package data;

import app.store.DatabaseStore;

import com.britetro.nexatv.data.local.prefs.AppPreferencesHelper;
import com.britetro.nexatv.data.model.ItemSettings;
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
import com.britetro.nexatv.remote.ApiHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The one DataManager: the server API through the ApiHelper, the session and settings through the
 * preferences, the local data through the DatabaseStore.
 */
public class AppDataManager implements DataManager {

    /** How long a fetched movies or series list stays cached. */
    private static final long CACHE_TIME = TimeUnit.MINUTES.toMillis(15);

    private final ApiHelper apiHelper;
    private final DatabaseStore databaseStore;
    private final AppPreferencesHelper preferencesHelper;

    public AppDataManager(ApiHelper apiHelper, DatabaseStore databaseStore, AppPreferencesHelper preferencesHelper) {
        this.apiHelper = apiHelper;
        this.databaseStore = databaseStore;
        this.preferencesHelper = preferencesHelper;
    }

    // Server API

    @Override
    public Single<ActivationResponse> getActivationApiCall(JSONObject jsonObject) {
        // Each ApiHelper call is handed on as is, the returned Single included, so subscribing and
        // choosing threads is left to the caller.
        return apiHelper.getActivationApiCall(jsonObject);
    }

    @Override
    public Single<List<LiveCategory>> getLiveCategoriesApiCall(JSONObject jsonObject) {
        return apiHelper.getLiveCategoriesApiCall(jsonObject);
    }

    @Override
    public Single<List<LiveStream>> getLiveStreamsApiCall(JSONObject jsonObject) {
        return apiHelper.getLiveStreamsApiCall(jsonObject);
    }

    @Override
    public Single<List<MovieCategory>> getMoviesCategoriesApiCall(JSONObject jsonObject) {
        return apiHelper.getMoviesCategoriesApiCall(jsonObject);
    }

    @Override
    public Single<List<Movie>> getMoviesStreamsApiCall(JSONObject jsonObject) {
        return apiHelper.getMoviesStreamsApiCall(jsonObject);
    }

    @Override
    public Single<List<SeriesCategory>> getSeriesCategoriesApiCall(JSONObject jsonObject) {
        return apiHelper.getSeriesCategoriesApiCall(jsonObject);
    }

    @Override
    public Single<List<Series>> getSeriesStreamsApiCall(JSONObject jsonObject) {
        return apiHelper.getSeriesStreamsApiCall(jsonObject);
    }

    @Override
    public Single<SeriesInfoResponse> getSeriesInfoApiCall(JSONObject jsonObject) {
        return apiHelper.getSeriesInfoApiCall(jsonObject);
    }

    @Override
    public Single<List<MovieInfoResponse>> getMovieInfoApiCall(JSONObject jsonObject) {
        return apiHelper.getMovieInfoApiCall(jsonObject);
    }

    @Override
    public Single<LiveShortEpgResponse> getLiveShortEpg(Map<String, String> query, String baseUrl) {
        // Unlike the other calls, this one takes a query map, of the kind getShortEpgUrl builds,
        // and a separate base URL instead of a JSON body.
        return apiHelper.getLiveShortEpg(query, baseUrl);
    }

    @Override
    public Single<List<Trend>> getTrendStreamsApiCall(JSONObject jsonObject) {
        return apiHelper.getTrendStreamsApiCall(jsonObject);
    }

    // Request builders

    /**
     * The request JSON: the action, the MAC, then the given key/value pairs.
     */
    private JSONObject request(String action, String... pairs) {
        JSONObject json = new JSONObject();
        try {
            json.put("action", action);
            json.put("mac", getMacAddress());
            // Pairs are read two at a time as key then value, e.g. ("id", "42") puts id=42; an odd
            // count throws ArrayIndexOutOfBoundsException on the missing value. Pairs go in after
            // action and mac, so a pair keyed "action" or "mac" replaces them.
            for (int i = 0; i < pairs.length; i += 2) {
                json.put(pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            // Android's JSONObject.put declares JSONException (thrown for a null key); rethrowing
            // it unchecked lets every builder return the object directly.
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    private JSONObject sessionRequest(String action, String... pairs) {
        // The session fields are put after the caller's pairs, so a pair named username, password
        // or token is overwritten by the saved value.
        JSONObject json = request(action, pairs);
        try {
            json.put("username", getUsername());
            json.put("password", getPassword());
            json.put("token", preferencesHelper.getToken());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    /** "login" sends the saved username and password, "active" the saved activation code. */
    @Override
    public JSONObject buildActivationRequest(String action) {
        // action must not be null, since equals is called on it; any action other than "active"
        // gets the username and password form.
        if (action.equals("active")) {
            return request(action, "code", getActivationCode());
        }
        return request(action, "username", getUsername(), "password", getPassword());
    }

    /**
     * getApiUrl, createRequest, getCategoriesQuery and buildCategoryCacheKey all return the same
     * JSON for the same action.
     */
    @Override
    public JSONObject getApiUrl(String action) {
        return sessionRequest(action);
    }

    @Override
    public JSONObject createRequest(String action) {
        return sessionRequest(action);
    }

    @Override
    public JSONObject getCategoriesQuery(String action) {
        return sessionRequest(action);
    }

    @Override
    public JSONObject buildCategoryCacheKey(String action) {
        return sessionRequest(action);
    }

    /**
     * These four add one "id" pair, sent alongside action, mac and the session fields.
     */
    @Override
    public JSONObject getMoviesQuery(String action, String id) {
        return sessionRequest(action, "id", id);
    }

    @Override
    public JSONObject buildSeriesCacheKey(String action, String id) {
        return sessionRequest(action, "id", id);
    }

    @Override
    public JSONObject getRequestParams(String action, String id) {
        return sessionRequest(action, "id", id);
    }

    @Override
    public JSONObject getItemApiUrl(String action, String id) {
        return sessionRequest(action, "id", id);
    }

    /**
     * The caller picks the key, e.g. ("search", "abc") gives search=abc; a key that clashes with
     * action, mac or a session field behaves as described at request and sessionRequest.
     */
    @Override
    public JSONObject getSearchQuery(String action, String key, String value) {
        return sessionRequest(action, key, value);
    }

    @Override
    public JSONObject buildSearchCacheKey(String action, String key, String value) {
        return sessionRequest(action, key, value);
    }

    @Override
    public Map<String, String> getShortEpgUrl(String streamId) {
        // LinkedHashMap keeps the insertion order username, password, action, stream_id; unlike
        // the JSON requests, this query has no mac or token.
        Map<String, String> query = new LinkedHashMap<>();
        query.put("username", getUsername());
        query.put("password", getPassword());
        query.put("action", "get_short_epg");
        query.put("stream_id", streamId);
        return query;
    }

    @Override
    public String getAuthToken() {
        // Reads the value that saveActivationInfo stored as epgApi.
        return preferencesHelper.getEpgApi();
    }

    /** The catch-up URL: host/timeshift/username/password/duration/start/streamId.extension */
    @Override
    public String buildArchiveUrl(String streamId, String start, String duration, String extension) {
        String host = preferencesHelper.getHost();
        // Only one trailing slash is stripped. Example: host "srv/", stream 7, start s, duration
        // 60, extension ts gives "srv/timeshift/user/pass/60/s/7.ts" with no doubled slash.
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host + "/timeshift/" + getUsername() + "/" + getPassword() + "/" + duration + "/" + start
                + "/" + streamId + "." + extension;
    }

    // Session and preferences

    @Override
    public String getMacAddress() {
        return preferencesHelper.getMacAddress();
    }

    @Override
    public void setMacAddress(String macAddress) {
        preferencesHelper.setMacAddress(macAddress);
    }

    @Override
    public void setDeviceId(String deviceId) {
        preferencesHelper.setDeviceId(deviceId);
    }

    @Override
    public boolean isActivationCodeMode() {
        return preferencesHelper.isActivationCodeMode();
    }

    @Override
    public void setActivationCodeMode(boolean activationCodeMode) {
        preferencesHelper.setActivationCodeMode(activationCodeMode);
    }

    @Override
    public String getActivationCode() {
        return preferencesHelper.getActivationCode();
    }

    @Override
    public void setActivationCode(String activationCode) {
        preferencesHelper.setActivationCode(activationCode);
    }

    @Override
    public String getUsername() {
        return preferencesHelper.getUsername();
    }

    @Override
    public void setUsername(String username) {
        preferencesHelper.setUsername(username);
    }

    @Override
    public String getPassword() {
        return preferencesHelper.getPassword();
    }

    @Override
    public void setPassword(String password) {
        preferencesHelper.setPassword(password);
    }

    @Override
    public String getParentalPin() {
        return preferencesHelper.getParentalPin();
    }

    @Override
    public void setParentalPin(String pin) {
        preferencesHelper.setParentalPin(pin);
    }

    @Override
    public void saveActivationInfo(String message, String expire, String userAgent, String playerApi, String host,
                                   String username, String password, String epgApi, String timezone, String token) {
        // All ten values are Strings passed on in the same order, so a swapped argument here would
        // still compile; the order must match the helper's parameters.
        preferencesHelper.saveActivationInfo(message, expire, userAgent, playerApi, host, username, password, epgApi,
                timezone, token);
    }

    @Override
    public String getUserAgent() {
        return preferencesHelper.getUserAgent();
    }

    @Override
    public String getTimeZone() {
        return preferencesHelper.getTimeZone();
    }

    @Override
    public String getExpiryDate() {
        return preferencesHelper.getExpiryDate();
    }

    /**
     * The player of the settings' first choice (the stalker spinner), which the VOD and live screens
     * all follow.
     */
    @Override
    public int getPlayerType() {
        // Reads the same preference as getStalkerPlayer, so setStalkerPlayer changes both results.
        return preferencesHelper.getStalkerPlayer();
    }

    @Override
    public int getStalkerPlayer() {
        return preferencesHelper.getStalkerPlayer();
    }

    @Override
    public void setStalkerPlayer(int player) {
        preferencesHelper.setStalkerPlayer(player);
    }

    @Override
    public int getPortalPlayer() {
        return preferencesHelper.getPortalPlayer();
    }

    @Override
    public void setPortalPlayer(int player) {
        preferencesHelper.setPortalPlayer(player);
    }

    @Override
    public int getDPortalPlayer() {
        return preferencesHelper.getDPortalPlayer();
    }

    @Override
    public void setDPortalPlayer(int player) {
        preferencesHelper.setDPortalPlayer(player);
    }

    @Override
    public int getM3uPlayer() {
        return preferencesHelper.getM3uPlayer();
    }

    @Override
    public void setM3uPlayer(int player) {
        preferencesHelper.setM3uPlayer(player);
    }

    @Override
    public long getNextUpdateTime() {
        return preferencesHelper.getNextUpdateTime();
    }

    @Override
    public void setNextUpdateTime(long time) {
        preferencesHelper.setNextUpdateTime(time);
    }

    @Override
    public void setCacheExpiry(long time) {
        preferencesHelper.setCacheExpiry(time);
    }

    @Override
    public void commitCache() {
        // commitCache and saveChanges both call the same preferencesHelper.commit.
        preferencesHelper.commit();
    }

    @Override
    public void setRefreshTime(long time) {
        preferencesHelper.setRefreshTime(time);
    }

    @Override
    public void saveChanges() {
        preferencesHelper.commit();
    }

    @Override
    public void setLastUpdate(long time) {
        preferencesHelper.setLastUpdate(time);
    }

    /** Empties the movies and series caches; favourites, flags and the login stay. */
    @Override
    public void clearCache() {
        databaseStore.clearFavorites();
        databaseStore.clearItems();
    }

    /** The live cache's deadline, as the live screen sets it. */
    @Override
    public void setExpiryTime(long time) {
        // Writes the same preference as setNextUpdateTime, so getNextUpdateTime returns whatever
        // either of them set last.
        preferencesHelper.setNextUpdateTime(time);
    }

    /** Ends the movies and series cache time, so their next lists are fetched. */
    @Override
    public void resetSettings() {
        // Zero is always in the past, so mustFetch's clock test is true for every category at the
        // next check.
        preferencesHelper.setCacheExpiry(0);
    }

    /** Empties the live cache, so the live screen fetches it again. */
    @Override
    public void refreshData() {
        deleteLiveCategories();
        deleteLiveStreams();
    }

    /** Home's latest movies are cached, so that they can be made favourites. */
    @Override
    public void setMovies(List<Movie> movies) {
        // Same store call as cacheMovies, but the cache deadline is left as it was.
        databaseStore.insertFavorites(movies);
    }

    @Override
    public void setSeries(List<Series> series) {
        // Same store call as saveSeriesList, without moving the cache deadline.
        databaseStore.insertPages(series);
    }

    // Local database

    @Override
    public void deleteLiveCategories() {
        databaseStore.clearDatabase();
    }

    @Override
    public void deleteLiveStreams() {
        databaseStore.clearHistory();
    }

    @Override
    public void saveLiveCategories(List<LiveCategory> categories) {
        // Categories are stored with insertItems and streams with updateItems; each list is passed
        // on as given.
        databaseStore.insertItems(categories);
    }

    @Override
    public void saveLiveStreams(List<LiveStream> streams) {
        databaseStore.updateItems(streams);
    }

    /** The streams of the FAVORITE category ("-1"): those marked favourite. */
    @Override
    public Single<List<LiveStream>> getAllLiveStreams() {
        return databaseStore.observeAll();
    }

    @Override
    public Single<List<LiveCategory>> getLiveCategories() {
        return databaseStore.observeAllEntries();
    }

    @Override
    public Single<List<LiveStream>> getLiveStreamsByCategory(String categoryId) {
        return databaseStore.observeChannelBy(categoryId);
    }

    @Override
    public Single<List<LiveStream>> searchLiveStreams(String query) {
        return databaseStore.observeByName(query);
    }

    @Override
    public Single<Boolean> isLiveDataEmpty() {
        return databaseStore.isCategoriesEmpty();
    }

    @Override
    public boolean hasItemSettings(String entityId, int origin) {
        // Boolean.TRUE.equals makes a null answer from the store read as false; isLocked and the
        // favourite checks below use the same guard.
        return Boolean.TRUE.equals(databaseStore.hasSetting(entityId, origin));
    }

    @Override
    public Single<ItemSettings> getItemSettings(String entityId, int origin) {
        return databaseStore.observeSetting(entityId, origin);
    }

    @Override
    public void saveItemSettings(ItemSettings settings) {
        databaseStore.saveSettings(settings);
    }

    @Override
    public void updateItemSettings(ItemSettings settings) {
        databaseStore.updateSettings(settings);
    }

    @Override
    public boolean isLocked(String entityId, int origin) {
        return Boolean.TRUE.equals(databaseStore.isSettingSet(entityId, origin));
    }

    @Override
    public boolean isFavorite(String entityId, int origin) {
        return Boolean.TRUE.equals(databaseStore.getSettingBoolean(entityId, origin));
    }

    /**
     * This form checks a series by id alone, with no origin; the two-argument form checks the item
     * settings instead.
     */
    @Override
    public boolean isFavorite(String seriesId) {
        return Boolean.TRUE.equals(databaseStore.containsPage(seriesId));
    }

    @Override
    public boolean isFavoriteMovie(String movieId) {
        return Boolean.TRUE.equals(databaseStore.isFavorite(movieId));
    }

    @Override
    public void setFavorite(int state, String seriesId) {
        // The int state is passed on unchanged; series and movies go to separate store calls.
        databaseStore.putPageUrl(state, seriesId);
    }

    @Override
    public void setFavoriteMovie(int state, String movieId) {
        databaseStore.updateFavorite(state, movieId);
    }

    @Override
    public Single<List<Series>> getFavoriteSeries() {
        return databaseStore.observeCount();
    }

    @Override
    public Single<List<Movie>> getFavoriteMovies() {
        return databaseStore.observeFavorites();
    }

    @Override
    public Single<List<Series>> getCachedSeries(String categoryId) {
        // These read the stored list of a category; whether to fetch it again first is decided by
        // the two count checks below.
        return databaseStore.observePage(categoryId);
    }

    @Override
    public Single<List<Movie>> getCachedMovies(String categoryId) {
        return databaseStore.observeFavoriteById(categoryId);
    }

    @Override
    public Single<Boolean> getSeriesByCategory(String categoryId, int streamCount) {
        // Both hand the store's count check for the category and streamCount to mustFetch.
        return mustFetch(databaseStore.getPageSingle(categoryId, streamCount));
    }

    @Override
    public Single<Boolean> isCacheExpired(String categoryId, int streamCount) {
        return mustFetch(databaseStore.getFavoriteSingle(categoryId, streamCount));
    }

    /** A category is fetched when its cached count differs or the cache time has run out. */
    private Single<Boolean> mustFetch(Single countChanged) {
        // countChanged is a raw Single, so its item is cast to Boolean. The || short-circuits, so
        // a changed count means a fetch without reading the deadline. Otherwise the clock decides:
        // saving at time t sets the deadline to t + 900000 ms, so a check at t + 600000 gives
        // false and one at t + 900000 gives true, since the test is >=.
        return countChanged.map(changed -> (Boolean) changed
                || System.currentTimeMillis() >= preferencesHelper.getCacheExpiry());
    }

    @Override
    public void saveSeriesList(List<Series> series) {
        databaseStore.insertPages(series);
        // The deadline is shared with movies, so saving series also extends the movies' cache
        // time, and the other way round.
        preferencesHelper.setCacheExpiry(System.currentTimeMillis() + CACHE_TIME);
    }

    @Override
    public void cacheMovies(List<Movie> movies) {
        databaseStore.insertFavorites(movies);
        // Fifteen minutes is 900000 ms, counted from after the insert call returns.
        preferencesHelper.setCacheExpiry(System.currentTimeMillis() + CACHE_TIME);
    }
}
