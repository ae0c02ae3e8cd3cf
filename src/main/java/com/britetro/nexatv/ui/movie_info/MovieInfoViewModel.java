/*
 * Loads one movie's details and publishes them both as an ObservableField and as LiveData. Click
 * handlers forward to the navigator cast to MovieInfoView. Favorite changes are written straight
 * to the DataManager.
 */
package com.britetro.nexatv.ui.movie_info;

import base.BaseViewModel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import data.DataManager;

import app.device.SchedulerProvider;

import com.britetro.nexatv.data.model.MovieInfoResponse;

import java.util.List;

import io.reactivex.Single;

public class MovieInfoViewModel extends BaseViewModel {

    /**
     * Holds the same first result that setMovie posts, for data binding.
     */
    private final ObservableField<MovieInfoResponse> movie = new ObservableField<>();

    private final MutableLiveData<MovieInfoResponse> movieInfoLiveData = new MutableLiveData<>();

    public MovieInfoViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public LiveData<MovieInfoResponse> getMovieInfoLiveData() {
        return movieInfoLiveData;
    }

    public ObservableField<MovieInfoResponse> getMovieInfo() {
        return movie;
    }

    /**
     * The API returns a list, and only its first element is used. A null or empty list leaves both
     * holders unchanged. The loading flag is cleared on both success and error.
     */
    public void loadMovieInfo(String movieId) {
        setLoading(true);
        Single<List<MovieInfoResponse>> movieInfoCall = getDataManager().getMovieInfoApiCall(getDataManager().getItemApiUrl("movies_info", movieId));

        getCompositeDisposable().add(movieInfoCall
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(result -> {
                    if (result != null && !result.isEmpty()) {
                        movie.set(result.get(0));
                        // setValue runs here on the ui scheduler's thread, which
                        // MutableLiveData.setValue requires to be the main thread.
                        setMovie(result.get(0));
                    }
                    setLoading(false);
                }, throwable -> {

                    setLoading(false);
                }));
    }

    public void onFavoriteClick() {
        ((MovieInfoView) getNavigator()).onFavoriteClick();
    }

    public void onPlayClick() {
        ((MovieInfoView) getNavigator()).onPlayClick();
    }

    public void onTrailerClick() {
        ((MovieInfoView) getNavigator()).onTrailerClick();
    }

    /**
     * MovieInfoActivity passes 1 to mark the movie as a favorite and 0 to clear it.
     */
    public void updateFavoriteState(int favorite, String id) {
        getDataManager().setFavoriteMovie(favorite, id);
    }

    public void setMovie(MovieInfoResponse movieInfoResponse) {
        movieInfoLiveData.setValue(movieInfoResponse);
    }
}
