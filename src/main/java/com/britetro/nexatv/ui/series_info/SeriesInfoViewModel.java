/*
 * Loads one series' info through the data manager, publishes it to the activity, and forwards
 * favorite and trailer clicks to the navigator. A non-null response is stored both in an
 * ObservableField for data binding and in the LiveData that the activity observes.
 */
package com.britetro.nexatv.ui.series_info;

import base.BaseViewModel;

import data.DataManager;

import app.device.SchedulerProvider;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.britetro.nexatv.data.model.series.SeriesInfoResponse;

public class SeriesInfoViewModel extends BaseViewModel {

    private final ObservableField<SeriesInfoResponse> observableResponse = new ObservableField<>();
    private final MutableLiveData<SeriesInfoResponse> responseLiveData = new MutableLiveData<>();

    public SeriesInfoViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public ObservableField<SeriesInfoResponse> getObservableResponse() {
        return observableResponse;
    }

    public LiveData<SeriesInfoResponse> getResponseLiveData() {
        return responseLiveData;
    }

    public void loadSeriesInfo(String seriesId) {
        setLoading(true);
        // The request is built with the series_info action and the id, runs on the io scheduler,
        // and reports on the ui scheduler. The loading flag is cleared on both success and
        // failure; an error or a null response leaves both holders unchanged.
        getCompositeDisposable().add(
                getDataManager().getSeriesInfoApiCall(getDataManager().getRequestParams("series_info", seriesId))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                            if (response != null) {
                                observableResponse.set(response);
                                postSeriesInfo(response);
                            }
                            setLoading(false);
                        }, throwable -> {
                            setLoading(false);
                        })
        );
    }

    /**
     * Requires setNavigator to have been given a SeriesInfoView; any other navigator fails the
     * cast.
     */
    public void notifyFavoriteClicked() {
        ((SeriesInfoView) getNavigator()).onFavoriteClicked();
    }

    public void notifyTrailerClicked() {
        ((SeriesInfoView) getNavigator()).onTrailerClicked();
    }

    public void saveFavoriteState(int favorite, String seriesId) {
        getDataManager().setFavorite(favorite, seriesId);
    }

    /**
     * setValue must run on the main thread; loadSeriesInfo calls it only after observeOn the ui
     * scheduler.
     */
    public void postSeriesInfo(SeriesInfoResponse seriesInfo) {
        responseLiveData.setValue(seriesInfo);
    }
}
