package playback;

import app.device.SchedulerProvider;

import base.BaseViewModel;

import data.DataManager;

/**
 * View model of the ExoPlayer screen; the screen reads the user agent through its data manager.
 */
public class VodViewModel extends BaseViewModel {

    /**
     * Adds no state; both dependencies go straight to BaseViewModel.
     */
    public VodViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }
}
