/*
 * Binds a series list screen to a SeriesViewModel: while its loading ObservableBoolean is true,
 * the header and the series list are hidden and a separate content layout is shown. A click
 * listener on the back button calls the view model's extendCacheTimestamp. Setters and observable
 * changes OR bits into mDirtyFlags and request a rebind, and executeBindings consumes the bits
 * under a lock. View fields such as backButton, headerLayout and seriesList come from the
 * superclass, which receives the casts made in the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.nexatv.ui.series.SeriesViewModel;

import base.BaseViewModel;
import callback.ClickHandler;
import com.britetro.nexatv.R;

public class SeriesListBinding extends SeriesBinding implements ClickHandler.ClickListener {

    /**
     * Slots 5 to 8 hold the frame, the image, the ListView and the SearchView, which no expression
     * touches.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.listView, 7);
        sViewsWithIds.put(R.id.searchView, 8);
    }

    // views
    private final ConstraintLayout contentLayout3;
    private final ConstraintLayout rootLayout;
    // View Listeners
    private final View.OnClickListener mpViewsCallback;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SeriesListBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 to 4 are tagged views and 5 to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SeriesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, for the loading ObservableBoolean.
        super(bindingComponent, root, 1
                , (ImageView) bindings[6]
                , (Button) bindings[3]
                , (ConstraintLayout) bindings[2]
                , (FrameLayout) bindings[5]
                , (ListView) bindings[7]
                , (RecyclerView) bindings[1]
                , (SearchView) bindings[8]);
        this.backButton.setTag(null);
        this.headerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout3 = (ConstraintLayout) bindings[4];
        this.contentLayout3.setTag(null);
        this.seriesList.setTag(null);

        setRootTag(root);
        // listeners
        this.mpViewsCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            case 0: {
                return onChangeViewModelState((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelState(ObservableBoolean ViewModelState, int fieldId) {
        // fieldId 0 sets bit 0x1, which mask 0x7 covers, so the three visibilities are recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        if (1 == variableId) {
            setViewModel((SeriesViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 drives both the visibility branch (mask 0x7) and the listener attach, and
            // the attach runs only on this bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(SeriesViewModel variable) {

        this.viewModel = variable;
        synchronized (this) {
            // Bit 0x2 makes executeBindings read the loading observable from the new view model;
            // it does not attach the listener again, which needs no update since the listener
            // reads this.viewModel when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the setters' lock so that bits set during the pass cause
            // another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bindings
        BaseViewModel viewModel = this.viewModel;
        // evaluator
        ObservableBoolean viewModelState = null;
        boolean viewModelIsLoading = false;
        int viewModelStateIsLoadingViewVisibleViewGone = 0;
        int viewModelStateIsLoadingViewGoneViewVisible = 0;
        // runtime evaluation
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model leaves loading false, so the header and list become VISIBLE and
            // the content layout GONE.
            if (viewModel != null) {
                // read viewModel.getLoadingState()
                viewModelState = viewModel.getLoadingState();
            }
            // observable field
            updateRegistration(0, viewModelState);
            // read viewModel.getLoadingState().get()
            viewModelIsLoading = viewModelState != null ? viewModelState.get() : false;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= viewModelIsLoading ? 0x50L : 0x28L;
            }
            // evaluate viewModel.getLoadingState().get() ? View.VISIBLE : View.GONE
            viewModelStateIsLoadingViewVisibleViewGone = viewModelIsLoading ? View.VISIBLE : View.GONE;
            // evaluate viewModel.getLoadingState().get() ? View.GONE : View.VISIBLE
            viewModelStateIsLoadingViewGoneViewVisible = viewModelIsLoading ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(mpViewsCallback);
        }
        // Example: loading true gives headerLayout GONE, contentLayout3 VISIBLE and seriesList
        // GONE; loading false reverses all three.
        if ((dirtyFlags & 0x7L) != 0) {
            this.headerLayout.setVisibility(viewModelStateIsLoadingViewGoneViewVisible);
            this.contentLayout3.setVisibility(viewModelStateIsLoadingViewVisibleViewGone);
            this.seriesList.setVisibility(viewModelStateIsLoadingViewGoneViewVisible);
        }
    }


    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {

        // Read at click time, so the current view model gets the call; a click while it is null
        // does nothing.
        SeriesViewModel viewModel = this.viewModel;
        // viewModel != null
        if (viewModel != null) {
            viewModel.extendCacheTimestamp();
        }
    }

}
