/*
 * A view model with no members of its own; its constructor hands the data manager and scheduler
 * provider to BaseViewModel.
 */
package app.adapter;

import base.BaseViewModel;

import data.DataManager;

import app.device.SchedulerProvider;

public class ConnectionAdapter extends BaseViewModel {

    public ConnectionAdapter(DataManager dataManager,
                             SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }
}
