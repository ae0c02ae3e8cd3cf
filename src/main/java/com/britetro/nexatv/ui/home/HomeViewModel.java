/*
 * Holds the home screen's state and relays button clicks. Each on...Click method casts the
 * navigator to HomeNavigator and calls the matching action, so a HomeNavigator must be set first.
 * loadLatestMovies and loadLatestSeries request a list through the DataManager on the io
 * scheduler. On the ui scheduler they store it in the DataManager and publish it through LiveData.
 * Both subscriptions are added to the base class's composite disposable, and the loading flag is
 * cleared on success and on error alike.
 */
package com.britetro.nexatv.ui.home;

import base.BaseViewModel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import data.DataManager;
import app.device.SchedulerProvider;

import com.britetro.nexatv.data.model.Movie;
import com.britetro.nexatv.data.model.Series;

import java.util.List;

public class HomeViewModel extends BaseViewModel {

    /**
     * Updated with setValue, which must run on the main thread, so results are switched to the ui
     * scheduler before it is called.
     */
    private final MutableLiveData<List<Movie>> latestMovies;
    private final MutableLiveData<List<Series>> latestSeries;
    /**
     * Set to the first movie of each non-empty latest-movies result; an empty list leaves the
     * previous value in place.
     */
    private final ObservableField<Movie> featuredMovie;

    public HomeViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        this.latestMovies = new MutableLiveData<>();
        this.latestSeries = new MutableLiveData<>();
        featuredMovie = new ObservableField<>();
    }

    /**
     * The cast throws ClassCastException if the navigator is not a HomeNavigator; HomeActivity
     * registers itself in onCreate.
     */
    public void onTrendsClick() {
        ((HomeNavigator) getNavigator()).onTrends();
    }

    public void onTopMoviesClick() {
        ((HomeNavigator) getNavigator()).onTopMovies();
    }

    public void onTopSeriesClick() {
        ((HomeNavigator) getNavigator()).onTopSeries();
    }

    public void onRefreshClick() {
        ((HomeNavigator) getNavigator()).onRefreshDb();
    }

    public void onSettingsClick() {
        ((HomeNavigator) getNavigator()).onSettings();
    }

    public void onSeriesCategoriesClick() {
        ((HomeNavigator) getNavigator()).onSeriesCategories();
    }

    public LiveData<List<Movie>> getLatestMovies() {
        return latestMovies;
    }

    public LiveData<List<Series>> getLatestSeries() {
        return latestSeries;
    }

    public void loadLatestMovies() {
        setLoading(true);
        // The request object comes from createRequest with the "movies_latest" key and is sent
        // through getMoviesStreamsApiCall.
        getCompositeDisposable().add(getDataManager().getMoviesStreamsApiCall(getDataManager().createRequest("movies_latest"))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(movies -> {
                    // A null result publishes nothing. An empty list is still stored and
                    // published. Errors only clear the loading flag and are otherwise dropped.
                    if (movies != null) {
                        getDataManager().setMovies(movies);
                        latestMovies.setValue(movies);
                        if (!movies.isEmpty()) {
                            featuredMovie.set(movies.get(0));
                        }
                    }
                    setLoading(false);
                }, throwable -> {
                    setLoading(false);
                }));
    }

    public void loadLatestSeries() {
        setLoading(true);
        // Uses the "series_latest" key with getSeriesStreamsApiCall.
        getCompositeDisposable().add(getDataManager().getSeriesStreamsApiCall(getDataManager().createRequest("series_latest"))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(seriesResponses -> {
                    // Same handling as the movies load, but no featured item is set.
                    if (seriesResponses != null) {
                        getDataManager().setSeries(seriesResponses);
                        latestSeries.setValue(seriesResponses);
                    }
                    setLoading(false);
                }, throwable -> {
                    setLoading(false);
                }));
    }


    public void onExitClick() {
        ((HomeNavigator) getNavigator()).onExit();
    }

    public void onLivePlayerClick() {
        ((HomeNavigator) getNavigator()).openLivePlayer();
    }

    public void onNetFlixClick() {
        ((HomeNavigator) getNavigator()).onNetFlixMovies();
    }

    public void onMoviesCategoriesClick() {
        ((HomeNavigator) getNavigator()).onMoviesCategories();
    }
    public void onQuranClick() {
        ((HomeNavigator) getNavigator()).onQuranSeries();
    }

    public void onKidsClick() {
        ((HomeNavigator) getNavigator()).onKidsMovies();
    }
}
