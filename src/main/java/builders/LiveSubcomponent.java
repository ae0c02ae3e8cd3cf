package builders;

import com.britetro.nexatv.ui.live.LiveActivity;

import dagger.android.AndroidInjector;

/**
 * Injector of LiveActivity, in the form dagger-android generates for an activity.
 */
public interface LiveSubcomponent extends AndroidInjector<LiveActivity> {

    /**
     * Left empty: AndroidInjector.Builder supplies seedInstance and build.
     */
    abstract class Builder extends AndroidInjector.Builder<LiveActivity> {
    }
}
