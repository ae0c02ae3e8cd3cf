package builders;

import com.britetro.nexatv.ui.intro.IntroActivity;

import dagger.android.AndroidInjector;

/**
 * Injector of IntroActivity, in the form dagger-android generates for an activity.
 */
public interface IntroSubcomponent extends AndroidInjector<IntroActivity> {

    /**
     * Left empty: AndroidInjector.Builder supplies seedInstance and build.
     */
    abstract class Builder extends AndroidInjector.Builder<IntroActivity> {
    }
}
