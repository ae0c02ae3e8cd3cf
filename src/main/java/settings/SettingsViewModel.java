/*
 * The view model for settings; it only forwards the data manager and scheduler provider to
 * BaseViewModel.
 */
package settings;

import data.DataManager;
import base.BaseViewModel;

import app.device.SchedulerProvider;
import app.navigation.NavigationHandler;

public class SettingsViewModel extends BaseViewModel implements NavigationHandler {

    public SettingsViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }
}
