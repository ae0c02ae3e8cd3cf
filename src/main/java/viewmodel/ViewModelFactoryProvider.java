/*
 * Builds a ViewModelFactory from a DataManager and a SchedulerProvider, fetching both from their
 * providers on each get. This class caches nothing, so each get returns a new factory.
 */
package viewmodel;

import app.device.SchedulerProvider;

import data.DataManager;

import factory.ViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory of the one ViewModelFactory that every screen's injector receives.
 */
public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
    private final Provider<DataManager> dataManagerProvider;
    /**
     * Named after its type, it holds the provider of a SchedulerProvider, not a scheduler itself.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    private ViewModelFactoryProvider(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ViewModelFactory get() {
        return new ViewModelFactory(dataManagerProvider.get(), schedulerProvider.get());
    }

    public static ViewModelFactoryProvider create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new ViewModelFactoryProvider(dataManagerProvider, schedulerProvider);
    }
}
