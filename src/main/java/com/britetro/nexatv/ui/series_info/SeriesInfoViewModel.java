package com.britetro.nexatv.ui.series_info;

import base.BaseViewModel;

import data.DataManager;

import utils.SchedulerProvider;

import androidx.databinding.j_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.q_2;

import com.britetro.nexatv.data.model.series.SeriesInfoResponse;

/**
 * Loads the series_info response and exposes it both as an observable field and as LiveData.
 */
public class SeriesInfoViewModel extends BaseViewModel {

    private final j_2 observableResponse = new j_2();
    private final q_2 responseLiveData = new q_2();

    public SeriesInfoViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public j_2 getObservableResponse() {
        return observableResponse;
    }

    public LiveData getResponseLiveData() {
        return responseLiveData;
    }

    /**
     * The request runs on the io scheduler and its result is handled on the ui scheduler. The
     * disposable is added to the composite, so it is tied to the view model's lifetime.
     */
    public void loadSeriesInfo(String seriesId) {
        setIsLoading(true);
        getCompositeDisposable().c(
                getDataManager().getSeriesInfoApiCall(getDataManager().getRequestParams("series_info", seriesId))
                        .l(getSchedulerProvider().io())
                        .i(getSchedulerProvider().ui())
                        .j(response -> {
                            // A null response is dropped, so observers never receive null. The
                            // loading flag is cleared either way.
                            if (response != null) {
                                observableResponse.j(response);
                                postSeriesInfo(response);
                            }
                            setIsLoading(false);
                        }, throwable -> {
                            // Errors only clear the loading flag. No state is posted, so the
                            // screen keeps its previous content.
                            setIsLoading(false);
                        })
        );
        setIsLoading(false);
    }

    public void notifyFavoriteClicked() {
        ((SeriesInfoView) getNavigator()).onFavoriteClicked();
    }

    public void notifyTrailerClicked() {
        ((SeriesInfoView) getNavigator()).onTrailerClicked();
    }

    /**
     * The first argument is the new favorite state: 0 removes the series, 1 adds it.
     */
    public void saveFavoriteState(int position, String seriesId) {
        getDataManager().setFavorite(position, seriesId);
    }

    public void postSeriesInfo(SeriesInfoResponse seriesInfo) {
        responseLiveData.k(seriesInfo);
    }
}
