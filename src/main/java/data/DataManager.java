/*
 * Declares the one access point the screens use for remote calls, stored session and preference
 * values, and the local database, on top of the ApiHelper calls it extends. Remote results and
 * database reads arrive as RxJava Single values, while preference accessors and the database
 * writes are plain synchronous calls. The request builders take an action name, optionally with an
 * id or a key and value, and return the JSONObject that the ...ApiCall methods take. Item
 * settings, locks and favourites are keyed by an entity id together with an origin code.
 */
package data;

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

import java.util.List;
import java.util.Map;

import io.reactivex.Single;

import org.json.JSONObject;

/**
 * The app's one way to its data: the server API, the saved session and settings, and the local database.
 */
public interface DataManager extends ApiHelper {

    // Server API (AppApiHelper), typed
    @Override
    Single<ActivationResponse> getActivationApiCall(JSONObject jsonObject);

    /**
     * Each of these redeclares the ApiHelper call with its typed result and takes a JSONObject of
     * the kind the request builders below return.
     */
    @Override
    Single<List<LiveCategory>> getLiveCategoriesApiCall(JSONObject jsonObject);

    @Override
    Single<List<LiveStream>> getLiveStreamsApiCall(JSONObject jsonObject);

    @Override
    Single<List<MovieCategory>> getMoviesCategoriesApiCall(JSONObject jsonObject);

    @Override
    Single<List<Movie>> getMoviesStreamsApiCall(JSONObject jsonObject);

    @Override
    Single<List<SeriesCategory>> getSeriesCategoriesApiCall(JSONObject jsonObject);

    @Override
    Single<List<Series>> getSeriesStreamsApiCall(JSONObject jsonObject);

    @Override
    Single<SeriesInfoResponse> getSeriesInfoApiCall(JSONObject jsonObject);

    @Override
    Single<List<MovieInfoResponse>> getMovieInfoApiCall(JSONObject jsonObject);

    /**
     * The only call here that takes a query map and an explicit base URL instead of a JSONObject;
     * getShortEpgUrl returns a map of this type, and getAuthToken is documented as that base URL.
     */
    @Override
    Single<LiveShortEpgResponse> getLiveShortEpg(Map<String, String> query, String baseUrl);

    @Override
    Single<List<Trend>> getTrendStreamsApiCall(JSONObject jsonObject);

    // Request builders: (action), (action, id) and (action, key, value), from the saved session
    JSONObject buildActivationRequest(String action);

    JSONObject getApiUrl(String action);

    JSONObject createRequest(String action);

    JSONObject getCategoriesQuery(String action);

    JSONObject buildCategoryCacheKey(String action);

    /**
     * Two-argument builders add an id to the action.
     */
    JSONObject getMoviesQuery(String action, String id);

    JSONObject buildSeriesCacheKey(String action, String id);

    JSONObject getRequestParams(String action, String id);

    JSONObject getItemApiUrl(String action, String id);

    /**
     * Three-argument builders add one key and value pair to the action.
     */
    JSONObject getSearchQuery(String action, String key, String value);

    JSONObject buildSearchCacheKey(String action, String key, String value);

    Map<String, String> getShortEpgUrl(String streamId);

    /** The base URL of the short-EPG GET: the session's EPG API. */
    String getAuthToken();

    /**
     * All four parts arrive as strings, so any formatting of start and duration happens in the
     * caller.
     */
    String buildArchiveUrl(String streamId, String start, String duration, String extension);

    // Session and preferences
    String getMacAddress();

    void setMacAddress(String macAddress);

    void setDeviceId(String deviceId);

    boolean isActivationCodeMode();

    void setActivationCodeMode(boolean activationCodeMode);

    String getActivationCode();

    void setActivationCode(String activationCode);

    String getUsername();

    void setUsername(String username);

    String getPassword();

    void setPassword(String password);

    /** The one parental PIN of Live, Movies and Series; "" when none is set. */
    String getParentalPin();

    void setParentalPin(String pin);

    /**
     * Takes all ten values of an activation together in one call, including the username, password
     * and EPG API.
     */
    void saveActivationInfo(String message, String expire, String userAgent, String playerApi, String host,
                            String username, String password, String epgApi, String timezone, String token);

    String getUserAgent();

    String getTimeZone();

    String getExpiryDate();

    /**
     * Each source type below has its own int player choice with a getter and a matching setter;
     * getPlayerType has no setter here.
     */
    int getPlayerType();

    int getStalkerPlayer();

    void setStalkerPlayer(int player);

    int getPortalPlayer();

    void setPortalPlayer(int player);

    int getDPortalPlayer();

    void setDPortalPlayer(int player);

    int getM3uPlayer();

    void setM3uPlayer(int player);

    /**
     * These timing and cache controls return nothing, so none of them reports failure to the
     * caller.
     */
    long getNextUpdateTime();

    void setNextUpdateTime(long time);

    void setCacheExpiry(long time);

    void commitCache();

    void setRefreshTime(long time);

    void saveChanges();

    void setLastUpdate(long time);

    void clearCache();

    void setExpiryTime(long time);

    void resetSettings();

    void refreshData();

    void setMovies(List<Movie> movies);

    void setSeries(List<Series> series);

    // Local database
    void deleteLiveCategories();

    /**
     * Deleting and saving are separate void calls, so replacing the live data takes a delete
     * followed by a save.
     */
    void deleteLiveStreams();

    void saveLiveCategories(List<LiveCategory> categories);

    void saveLiveStreams(List<LiveStream> streams);

    /**
     * Database reads return a Single, so rows arrive only once the caller subscribes.
     */
    Single<List<LiveStream>> getAllLiveStreams();

    Single<List<LiveCategory>> getLiveCategories();

    Single<List<LiveStream>> getLiveStreamsByCategory(String categoryId);

    Single<List<LiveStream>> searchLiveStreams(String query);

    Single<Boolean> isLiveDataEmpty();

    /** Origins: 1 live stream, 2 live category, 3 movie category, 4 series category. */
    boolean hasItemSettings(String entityId, int origin);

    /**
     * Read asynchronously, while hasItemSettings answers at once for the same id and origin pair.
     */
    Single<ItemSettings> getItemSettings(String entityId, int origin);

    /**
     * Save and update are separate calls, and hasItemSettings gives a synchronous way to choose
     * between them.
     */
    void saveItemSettings(ItemSettings settings);

    void updateItemSettings(ItemSettings settings);

    boolean isLocked(String entityId, int origin);

    boolean isFavorite(String entityId, int origin);

    /**
     * Overload with one id and no origin, paired with setFavorite(int, String); isFavorite with an
     * origin is the item-settings form.
     */
    boolean isFavorite(String seriesId);

    boolean isFavoriteMovie(String movieId);

    /** 1 adds the series to the favourites, 0 removes it. */
    void setFavorite(int state, String seriesId);

    void setFavoriteMovie(int state, String movieId);

    Single<List<Series>> getFavoriteSeries();

    Single<List<Movie>> getFavoriteMovies();

    /**
     * Cached lists per category id; the two checks below tell whether these lists can be used or
     * must be fetched again.
     */
    Single<List<Series>> getCachedSeries(String categoryId);

    Single<List<Movie>> getCachedMovies(String categoryId);

    /** True when the category's series must be fetched: not cached, expired, or its count changed. */
    Single<Boolean> getSeriesByCategory(String categoryId, int streamCount);

    /** True when the category's movies must be fetched: not cached, expired, or its count changed. */
    Single<Boolean> isCacheExpired(String categoryId, int streamCount);

    /**
     * Both take whole lists, and unlike the reads above, neither takes a category id.
     */
    void saveSeriesList(List<Series> series);

    void cacheMovies(List<Movie> movies);
}
