/*
 * Supplies the Dagger injector for the movie screen and both player screens in tests. It builds
 * one ViewModelFactory over the data manager of MoviesTestRig.current and hands that factory to
 * whichever of the four activity types asks, so a rig must exist before any screen is injected.
 */
package com.britetro.nexatv.ui.movies;

import android.app.Application;

import com.britetro.nexatv.ui.movie_info.MovieInfoActivity;
import com.britetro.nexatv.ui.movie_info.MovieInfoActivityInjector;
import com.britetro.nexatv.ui.vod_exo.VodActivity;
import com.britetro.nexatv.ui.vod_exo.VodInjector;
import com.britetro.nexatv.ui.vod_vlc.VodVlcActivity;
import com.britetro.nexatv.ui.vod_vlc.VodVlcFactoryInjector;

import app.device.DefaultProviders;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import factory.ViewModelFactory;

/** Joins the screens as AppComponent's subcomponents do: each gets the factory of the rig's data manager. */
public class MoviesTestApp extends Application implements HasAndroidInjector {

    @Override
    public AndroidInjector<Object> androidInjector() {
        // MoviesTestRig.current is read each time the injector is asked for, so the factory
        // follows whichever rig is current at that moment, and each call builds a fresh factory.
        ViewModelFactory factory = new ViewModelFactory(MoviesTestRig.current.dataManager, new DefaultProviders());
        // An object of any other type is left uninjected, with no error.
        return screen -> {
            if (screen instanceof MoviesActivity) {
                MoviesActivityInjector.injectViewModelFactory((MoviesActivity) screen, factory);
            } else if (screen instanceof MovieInfoActivity) {
                MovieInfoActivityInjector.injectFactory((MovieInfoActivity) screen, factory);
            } else if (screen instanceof VodActivity) {
                VodInjector.injectViewModelFactory((VodActivity) screen, factory);
            } else if (screen instanceof VodVlcActivity) {
                VodVlcFactoryInjector.setViewModelFactory((VodVlcActivity) screen, factory);
            }
        };
    }
}
