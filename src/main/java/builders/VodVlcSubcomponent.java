package builders;

import com.britetro.nexatv.ui.vod_vlc.VodVlcActivity;

import dagger.android.AndroidInjector;

/**
 * Injector of VodVlcActivity, in the form dagger-android generates for an activity.
 */
public interface VodVlcSubcomponent extends AndroidInjector<VodVlcActivity> {

    /**
     * Dagger implements this builder; it takes the activity and builds its injector.
     */
    abstract class Builder extends AndroidInjector.Builder<VodVlcActivity> {
    }
}
