/*
 * Fetches the trend list on the I/O scheduler and publishes it on the UI scheduler, with the
 * loading flag raised for the duration of the request.
 */
package trending;

import base.BaseViewModel;

import app.device.SchedulerProvider;
import app.list.ListViewModel;

import data.DataManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.britetro.nexatv.data.model.Trend;

import java.util.List;

/**
 * Loads the trending movies and series for the trends grid.
 */
public class TrendsViewModel extends BaseViewModel implements ListViewModel {

    private final MutableLiveData<List<Trend>> trends = new MutableLiveData<>();

    public TrendsViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public LiveData<List<Trend>> getTrends() {
        return trends;
    }

    public void loadTrends() {
        setLoading(true);
        // The subscription is kept in the shared composite disposable, so disposing that composite
        // also stops this request. On failure only the loading flag is cleared, and trends keeps
        // whatever list it last held, which is null before the first success.
        getCompositeDisposable().add(getDataManager()
                .getTrendStreamsApiCall(getDataManager().createRequest("trends"))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        list -> {
                            trends.setValue(list);
                            setLoading(false);
                        },
                        throwable -> setLoading(false)
                ));
    }
}
