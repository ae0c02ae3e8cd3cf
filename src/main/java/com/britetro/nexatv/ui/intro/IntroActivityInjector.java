/*
 * Lets outside setup code give IntroActivity its package-private view model factory.
 */
package com.britetro.nexatv.ui.intro;

import factory.ViewModelFactory;

public abstract class IntroActivityInjector {
    public static void setViewModelFactory(IntroActivity introActivity ,ViewModelFactory viewModelFactory) {
        introActivity.viewModelFactory = viewModelFactory;
    }

}
