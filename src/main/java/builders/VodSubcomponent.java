package builders;

import com.britetro.nexatv.ui.vod_exo.VodActivity;

import dagger.android.AndroidInjector;

/**
 * Injector of VodActivity, in the form dagger-android generates for an activity.
 */
public interface VodSubcomponent extends AndroidInjector<VodActivity> {

    /**
     * Dagger implements this builder; it takes the activity and builds its injector.
     */
    abstract class Builder extends AndroidInjector.Builder<VodActivity> {
    }
}
