package com.britetro.nexatv.ui.youtube;

import factory.ViewModelFactory;

/**
 * Sets the view model factory on a trailer screen, writing its package-visible field.
 */
public abstract class YouTubeFactoryInjector {

    /**
     * A plain field write with no null check. The last call wins.
     */
    public static void setViewModelFactory(YouTubePlayerActivity activity, ViewModelFactory factory) {
        activity.viewModelFactory = factory;
    }
}
