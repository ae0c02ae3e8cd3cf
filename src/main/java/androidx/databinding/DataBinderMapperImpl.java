/*
 * Maps layout ids to their binding classes. A static block fills two SparseArrays keyed by layout
 * id, one with the layout names and one with the constructors. getDataBinder checks the root
 * view's tag against the registered name before calling the constructor. getLayoutId works the
 * other way, from a tag back to a layout id, and convertBrIdToString names the binding variables.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.britetro.nexatv.R;

import app.databinding.ListBinding;
import app.databinding.LiveTvBindingImpl;
import app.databinding.MovieInfoBindingImpl;
import app.databinding.MoviesBindingImpl;
import app.databinding.NavigationBinding;
import app.databinding.PlayerBinding;
import app.databinding.SeriesInfoBinding;
import app.databinding.SeriesListBinding;

import databinding.ActivityHomeBinding;
import databinding.ActivityIntroBinding;
import databinding.AdvancedSettingsBinding;
import databinding.GeneralSettingsBinding;
import databinding.PlayerSettingsBinding;
import databinding.VodBinding;

/**
 * Finds the binding class of a data-binding layout, as the mapper the data-binding processor generates.
 * A layout is registered with one line in the static block: its id, its name (the root's tag is
 * "layout/[name]_0") and its binding's constructor.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private interface BindingConstructor {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    /**
     * add fills NAMES and BINDINGS together, so both arrays hold the same keys; getDataBinder
     * reads a name only after it has found a constructor.
     */
    private static final SparseArray<String> NAMES = new SparseArray<>();
    private static final SparseArray<BindingConstructor> BINDINGS = new SparseArray<>();

    static {
        add(R.layout.activity_home, "activity_home", ActivityHomeBinding::new);
        add(R.layout.activity_intro, "activity_intro", ActivityIntroBinding::new);
        add(R.layout.live_tv, "live_tv", LiveTvBindingImpl::new);
        add(R.layout.activity_movie_info, "activity_movie_info", MovieInfoBindingImpl::new);
        add(R.layout.activity_series, "activity_series", SeriesListBinding::new);
        add(R.layout.advanced_settings, "advanced_settings", AdvancedSettingsBinding::new);
        add(R.layout.general_settings, "general_settings", GeneralSettingsBinding::new);
        add(R.layout.list_base, "list_base", ListBinding::new);
        add(R.layout.movies, "movies", MoviesBindingImpl::new);
        add(R.layout.navigation_base, "navigation_base", NavigationBinding::new);
        add(R.layout.player, "player", PlayerBinding::new);
        add(R.layout.player_settings, "player_settings", PlayerSettingsBinding::new);
        add(R.layout.series_info, "series_info", SeriesInfoBinding::new);
        add(R.layout.vod, "vod", VodBinding::new);
    }

    /**
     * Registering the same layout id twice keeps the later name and constructor in both arrays.
     */
    private static void add(int layoutId, String name, BindingConstructor constructor) {
        NAMES.put(layoutId, name);
        BINDINGS.put(layoutId, constructor);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        BindingConstructor constructor = BINDINGS.get(layoutId);
        // An unregistered layout id gives null rather than an exception.
        if (constructor == null) {
            return null;
        }
        Object tag = view.getTag();
        // The tag is what shows which layout and which version of it the view was inflated from,
        // so an untagged root cannot be checked.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // For R.layout.movies, the root must be tagged "layout/movies_0". A root tagged
        // "layout/movies_1", or one from another layout, throws.
        if (!("layout/" + NAMES.get(layoutId) + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + NAMES.get(layoutId) + " is invalid. Received: " + tag);
        }
        return constructor.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of the app has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A linear scan rebuilds each tag from its name: "layout/vod_0" returns R.layout.vod, and
        // an unknown or null tag returns 0.
        for (int i = 0; i < NAMES.size(); i++) {
            if (("layout/" + NAMES.valueAt(i) + "_0").equals(tag)) {
                return NAMES.keyAt(i);
            }
        }
        return 0;
    }

    /**
     * 0 is the data-binding id "_all"; any id other than 0 and 1 has no name here and gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The layouts' one variable, the view model, has the id 1.
        return localId == 0 ? "_all" : localId == 1 ? "viewModel" : null;
    }
}
