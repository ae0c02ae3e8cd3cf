/*
 * Connects the home screen's layout to a HomeViewModel. The constructor receives 17 views from
 * mapBindings, gives each menu button a click listener that forwards to the model, exposes the
 * texts and recycler views as fields for the screen to fill, and calls invalidateAll to schedule
 * the first pass. setViewModel stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings only clears the flags, because the listeners read the model field when a button
 * is clicked.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.nexatv.R;
import com.britetro.nexatv.ui.home.HomeViewModel;

/**
 * Binding of activity_home, in the form the data-binding processor generates: the header texts, the latest
 * movies and series rows, and the menu buttons, each calling its viewModel.on...Click().
 */
public class ActivityHomeBinding extends ViewDataBinding {

    /**
     * Maps the layout ids of views that have no binding expression to their slots in the bindings
     * array, here slots 13 to 16.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12, the menu buttons, come from the layout's binding tags.
        sViewsWithIds.put(R.id.welcomeText, 13);
        sViewsWithIds.put(R.id.expiryDateText, 14);
        sViewsWithIds.put(R.id.moviesRecyclerView, 15);
        sViewsWithIds.put(R.id.seriesRecyclerView, 16);
    }

    public final Button liveButton;
    public final Button netflixButton;
    public final Button topMoviesButton;
    public final Button moviesCategoriesButton;
    public final Button kidsButton;
    public final Button topSeriesButton;
    public final Button quranButton;
    public final Button seriesCategoriesButton;
    public final Button trendsButton;
    public final Button settingsButton;
    public final Button refreshButton;
    public final Button exitButton;
    public final TextView welcomeText;
    public final TextView expiryDateText;
    public final RecyclerView moviesRecyclerView;
    public final RecyclerView seriesRecyclerView;
    private HomeViewModel viewModel;
    /**
     * Starts at -1 so every bit counts as dirty before the first pass; 0x1 marks a new view model
     * and 0x2 the invalidate-all state.
     */
    private long mDirtyFlags = -1;

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the slot count: the root at 0, the buttons at 1 to 12 and the id-mapped views at
        // 13 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private ActivityHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Button slots follow the layout's binding tags, with slot 1 for live and slot 12 for
        // exit, so reordering those tags needs matching changes here.
        this.liveButton = bind(bindings[1], () -> viewModel.onLivePlayerClick());
        this.netflixButton = bind(bindings[2], () -> viewModel.onNetFlixClick());
        this.topMoviesButton = bind(bindings[3], () -> viewModel.onTopMoviesClick());
        this.moviesCategoriesButton = bind(bindings[4], () -> viewModel.onMoviesCategoriesClick());
        this.kidsButton = bind(bindings[5], () -> viewModel.onKidsClick());
        this.topSeriesButton = bind(bindings[6], () -> viewModel.onTopSeriesClick());
        this.quranButton = bind(bindings[7], () -> viewModel.onQuranClick());
        this.seriesCategoriesButton = bind(bindings[8], () -> viewModel.onSeriesCategoriesClick());
        this.trendsButton = bind(bindings[9], () -> viewModel.onTrendsClick());
        this.settingsButton = bind(bindings[10], () -> viewModel.onSettingsClick());
        this.refreshButton = bind(bindings[11], () -> viewModel.onRefreshClick());
        this.exitButton = bind(bindings[12], () -> viewModel.onExitClick());
        this.welcomeText = (TextView) bindings[13];
        this.expiryDateText = (TextView) bindings[14];
        this.moviesRecyclerView = (RecyclerView) bindings[15];
        this.seriesRecyclerView = (RecyclerView) bindings[16];
        setRootTag(root);
        // Schedules the first pass before any view model is set, so clicks before setViewModel do
        // nothing.
        invalidateAll();
    }

    /** android:onClick="@{() -> viewModel.on...Click()}": runs only once the view model is set. */
    private Button bind(Object view, Runnable callback) {
        Button button = (Button) view;
        button.setTag(null);
        // The null check runs on every click, so clicks are also dropped if the model is later set
        // to null.
        button.setOnClickListener(v -> {
            if (viewModel != null) {
                callback.run();
            }
        });
        return button;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1 bit with 0x2; executeBindings clears the flags whichever
            // bits are set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1 is this binding's id for viewModel; GeneralSettingsFragment returns the same number
        // from getBindingVariable for its own binding.
        if (1 == variableId) {
            setViewModel((HomeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The click listeners read the view model when clicked; nothing else is bound.
    }
}
