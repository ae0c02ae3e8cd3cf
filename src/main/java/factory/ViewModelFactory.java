package factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.device.SchedulerProvider;

import data.DataManager;

/**
 * Makes the screens' view models, each from the one data manager and scheduler provider
 * (every view model has the constructor (DataManager, SchedulerProvider)).
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;

    public ViewModelFactory(DataManager dataManager, SchedulerProvider schedulerProvider) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            // Each view model needs a public (DataManager, SchedulerProvider) constructor.
            // getConstructor finds only public ones, so a view model without it fails here at
            // runtime.
            return modelClass.getConstructor(DataManager.class, SchedulerProvider.class)
                    .newInstance(dataManager, schedulerProvider);
        } catch (ReflectiveOperationException e) {
            // Every reflection failure, including a constructor that throws, surfaces as
            // IllegalArgumentException with the cause kept.
            throw new IllegalArgumentException("Unknown view model " + modelClass.getName(), e);
        }
    }
}
