package app.player;

import app.device.SchedulerProvider;

import base.BaseViewModel;

import data.DataManager;

/**
 * View model of the VLC player screen; the screen reads the user agent through its data manager.
 */
public class PlayerViewModel extends BaseViewModel {

    /**
     * Adds nothing to BaseViewModel. The raw supertype leaves the navigator type unset.
     */
    public PlayerViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }
}
