/*
 * Loads the movie categories and the movie lists for the movies screen and publishes them through
 * two LiveData values. Each request runs on the io scheduler, delivers on the ui scheduler, is
 * added to the composite disposable, and pushes its result with setValue. Favorites, search,
 * cached and network loads all write the same movies LiveData, so whichever finishes last is what
 * the screen shows. A category load is answered both through its LiveData and by calling
 * onCategoriesReady on the navigator, which must implement MoviesView. Lock and favorite flags are
 * stored as per-item settings in the data manager.
 */
package com.britetro.nexatv.ui.movies;

import data.DataManager;

import base.BaseViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.device.ItemFlag;
import app.device.SchedulerProvider;

import com.britetro.nexatv.data.model.ItemSettings;
import com.britetro.nexatv.data.model.Movie;
import com.britetro.nexatv.data.model.MovieCategory;

import java.util.List;

import org.json.JSONObject;

public class MoviesViewModel extends BaseViewModel {

    /**
     * Shared by every movie source. A null result leaves the previous list in place.
     */
    private final MutableLiveData<List<Movie>> moviesLiveData;
    private final MutableLiveData<List<MovieCategory>> categoriesLiveData;

    public MoviesViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        this.moviesLiveData = new MutableLiveData<>();
        this.categoriesLiveData = new MutableLiveData<>();
    }

    /**
     * The network path of loadCategoryMovies. Results are cached before they are published, so a
     * later check that finds the cache unexpired can serve them through loadCachedMovies.
     */
    private void fetchMoviesByCategory(String categoryId) {
        setLoading(true);
        JSONObject query = getDataManager().getMoviesQuery("movies_list", categoryId);
        getCompositeDisposable().add(getDataManager().getMoviesStreamsApiCall(query)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(streams -> {
                    if (streams != null) {
                        getDataManager().cacheMovies(streams);
                        moviesLiveData.setValue(streams);
                    }
                    setLoading(false);
                }, throwable -> setLoading(false)));
    }

    public LiveData<List<MovieCategory>> getCategoriesLiveData() {
        return categoriesLiveData;
    }

    public LiveData<List<Movie>> getMoviesLiveData() {
        return moviesLiveData;
    }

    /**
     * Does not raise the loading flag itself, but clears it when the favorites arrive or fail.
     */
    public void loadFavorites() {

        getCompositeDisposable().add(getDataManager().getFavoriteMovies()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(movies -> {
                    if (movies != null) {
                        moviesLiveData.setValue(movies);
                    }
                    setLoading(false);
                }, throwable -> setLoading(false)));
    }

    /**
     * Expects text already in the form the screen builds, a prefix plus Base64. Results are shown
     * but not cached, so the category's cached list is left unchanged.
     */
    public void searchMovies(String searchText) {
        setLoading(true);
        JSONObject query = getDataManager().getSearchQuery("search_movies", "search", searchText);

        getCompositeDisposable().add(getDataManager().getMoviesStreamsApiCall(query)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(streams -> {
                    if (streams != null) {
                        moviesLiveData.setValue(streams);
                    }
                    setLoading(false);
                }, throwable -> {
                    throwable.getLocalizedMessage();
                    setLoading(false);
                }));
    }

    /**
     * A null list publishes nothing and skips onCategoriesReady.
     */
    public void loadCategories(String playlistId) {
        setLoading(true);
        JSONObject query = getDataManager().getCategoriesQuery(playlistId);
        getCompositeDisposable().add(getDataManager().getMoviesCategoriesApiCall(query)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(categories -> {
                    if (categories != null) {
                        // Prepends the FAVORITE entry with id "-1", which the screen recognises by
                        // its name. The list returned by the call must be mutable for this insert
                        // to work.
                        categories.add(
                                0, new MovieCategory("-1",
                                        "FAVORITE",
                                        "0",
                                        false,
                                        0,
                                        "0",
                                        "0"
                                )
                        );
                        // Published before onCategoriesReady, so the screen's adapter can already
                        // hold the list when it picks a position.
                        categoriesLiveData.setValue(categories);
                        ((MoviesView) getNavigator()).onCategoriesReady();
                    }
                    setLoading(false);
                }, throwable -> setLoading(false)));
    }

    /**
     * The loading flag is cleared on a non-null list or on an error. A null list leaves it set.
     */
    public void loadCachedMovies(String categoryId) {
        getCompositeDisposable().add(getDataManager().getCachedMovies(categoryId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(streams -> {
                    if (streams != null) {
                        moviesLiveData.setValue(streams);
                        setLoading(false);
                    }
                }, throwable -> setLoading(false)));
    }

    /**
     * Raises the loading flag, then lets the data manager decide from the category id and stream
     * count whether the cache is stale. Whichever path is chosen clears the flag.
     */
    public void loadCategoryMovies(String categoryId, int streamCount) {
        setLoading(true);
        getCompositeDisposable().add(getDataManager().isCacheExpired(categoryId, streamCount)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(isCacheExpired -> {
                    if (isCacheExpired) {
                        fetchMoviesByCategory(categoryId);
                    } else {
                        loadCachedMovies(categoryId);
                    }
                }, throwable -> {
                    setLoading(false);
                }));
    }

    /**
     * Changes one flag and keeps the other stored values. Existing settings are read
     * asynchronously, changed and updated. Otherwise new settings are built and saveItemSettings
     * is called directly on the calling thread. The 3 must match what isCategoryLocked passes.
     */
    public void setItemFlag(ItemFlag itemFlag, boolean active, String itemId) {
        if (getDataManager().hasItemSettings(itemId, 3)) {
            getCompositeDisposable().add(getDataManager()
                    .getItemSettings(itemId, 3)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(
                            itemSettings -> {
                                // Any flag value other than LOCK or FAVORITE changes nothing.
                                switch (itemFlag) {
                                    case LOCK:
                                        itemSettings.setLocked(active);
                                        getDataManager().updateItemSettings(itemSettings);
                                        break;
                                    case FAVORITE:
                                        itemSettings.setFavorite(active);
                                        getDataManager().updateItemSettings(itemSettings);
                                        break;
                                }
                            }, throwable -> setLoading(false)
                    )
            );
        } else {
            ItemSettings itemSettings = new ItemSettings(itemId,
                    0, false,
                    false, 3);

            switch (itemFlag) {
                case LOCK:
                    itemSettings.setLocked(active);
                    getDataManager().saveItemSettings(itemSettings);
                    break;
                case FAVORITE:
                    itemSettings.setFavorite(active);
                    getDataManager().saveItemSettings(itemSettings);
                    break;
            }
        }
    }
}
