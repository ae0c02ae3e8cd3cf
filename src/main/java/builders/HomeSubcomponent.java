package builders;

import com.britetro.nexatv.ui.home.HomeActivity;

import dagger.android.AndroidInjector;

/**
 * Injector of HomeActivity, in the form dagger-android generates for an activity.
 */
public interface HomeSubcomponent extends AndroidInjector<HomeActivity> {

    /**
     * Left empty: AndroidInjector.Builder supplies seedInstance and build.
     */
    abstract class Builder extends AndroidInjector.Builder<HomeActivity> {
    }
}
