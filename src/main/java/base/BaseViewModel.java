package base;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import app.device.SchedulerProvider;

import data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

/**
 * Base of the screens' view models: the data manager, the schedulers, the subscriptions (disposed when the
 * view model is cleared), the screen's navigator and the loading flag its layout binds.
 */
public abstract class BaseViewModel<N> extends ViewModel {

    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final ObservableBoolean isLoading = new ObservableBoolean();
    /**
     * Null until setNavigator is called.
     */
    private WeakReference<N> navigator;

    public BaseViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    protected void onCleared() {
        // Once disposed, the composite disposes any disposable added later at once, so nothing
        // started after clearing keeps running.
        compositeDisposable.dispose();
        super.onCleared();
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /** The screen, held weakly so the view model does not keep a finished activity; null when unset. */
    public N getNavigator() {
        return navigator == null ? null : navigator.get();
    }

    public void setNavigator(N navigator) {
        // Replaces any earlier navigator. Passing null makes getNavigator return null.
        this.navigator = new WeakReference<>(navigator);
    }

    /** The loading flag that the bindings read. */
    public ObservableBoolean getLoadingState() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading.set(loading);
    }
}
