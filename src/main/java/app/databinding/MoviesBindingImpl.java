/*
 * Binds the movies layout to the loading flag of its view model. While the flag is true, the
 * content panel is shown and the header and movie list are hidden; while it is false, the reverse
 * holds. setViewModel, invalidateAll and flag changes set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and applies the visibility. No click
 * listeners are wired here.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.nexatv.ui.movies.MoviesViewModel;

import com.britetro.nexatv.R;

public class MoviesBindingImpl extends MoviesBinding {

    /**
     * Slots 4 to 8 are found by id; slots 0 to 3 are found by binding tag and have their tags
     * cleared in the constructor.
     */
    private static final SparseIntArray viewIdMap;
    /**
     * Bit 1 is the loading flag, bit 2 a new view model and bit 4 a full refresh; any of them
     * triggers the single visibility update.
     */
    private long dirtyFlags;
    /**
     * The root layout from slot 0, separate from the inherited headerLayout in slot 2; no binding
     * changes its visibility.
     */
    private final ConstraintLayout headerLayout2;
    /**
     * Panel from slot 3, separate from the inherited contentLayout FrameLayout in slot 4; this is
     * the one whose visibility is bound.
     */
    private final ConstraintLayout contentLayout2;

    public MoviesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private MoviesBindingImpl(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[5]
                , (Button) bindings[7]
                , (ConstraintLayout) bindings[2]
                , (FrameLayout) bindings[4]
                , (RecyclerView) bindings[1]
                , (ListView) bindings[6]
                , (SearchView) bindings[8]
        );
        // Replaced by 4 in invalidateAll, so the first rebind applies visibility from the current
        // flag.
        this.dirtyFlags = -1L;
        this.headerLayout.setTag(null);
        this.headerLayout2 = (ConstraintLayout) bindings[0];
        this.headerLayout2.setTag(null);
        this.contentLayout2 = (ConstraintLayout) bindings[3];
        this.contentLayout2.setTag(null);
        this.moviesList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0, the ObservableBoolean's value-change notice, marks bit 1; anything else
     * returns false.
     */
    private boolean onChangeStatus(ObservableBoolean status, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeStatus((ObservableBoolean) observable, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        if (1 != variableId) {
            return false;
        }
        setViewModel((MoviesViewModel) value);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone falls inside mask 7, the only mask executeBindings tests.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    public void setViewModel(MoviesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        int headerLayoutVisibility;
        long dirtyFlags2;
        int contentLayoutVisibility;
        ObservableBoolean status;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MoviesViewModel viewModel = this.viewModel;
        long dirtyFlags3 = dirtyFlags2 & 7;
        if (dirtyFlags3 != 0) {
            if (viewModel != null) {
                status = viewModel.getLoadingState();
            } else {
                status = null;
            }
            updateRegistration(0, status);
            boolean statusAndroidXDatabindingObservableFieldsBooleanValue = false;
            if (status != null) {
                statusAndroidXDatabindingObservableFieldsBooleanValue = status.get();
            }
            if (dirtyFlags3 != 0) {
                if (statusAndroidXDatabindingObservableFieldsBooleanValue) {
                    dirtyFlags2 |= 16;
                    dirtyFlags2 |= 64;
                } else {
                    dirtyFlags2 |= 8;
                    dirtyFlags2 |= 32;
                }
            }
            // Worked example: a true flag gives content 0 (VISIBLE) and header 8 (GONE). With no
            // view model the flag reads false, so the header and list show and the content panel
            // is gone.
            contentLayoutVisibility = statusAndroidXDatabindingObservableFieldsBooleanValue ? 0 : 8;
            headerLayoutVisibility = statusAndroidXDatabindingObservableFieldsBooleanValue ? 8 : 0;
        } else {
            headerLayoutVisibility = 0;
            contentLayoutVisibility = 0;
        }
        if ((dirtyFlags2 & 7) != 0) {
            this.headerLayout.setVisibility(headerLayoutVisibility);
            this.contentLayout2.setVisibility(contentLayoutVisibility);
            // The list shares the header's visibility, so it shows and hides along with it.
            this.moviesList.setVisibility(headerLayoutVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        // Each slot value here must match the cast at that index in the private constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cardView, 4);
        viewIdMap.put(R.id.logoView, 5);
        viewIdMap.put(R.id.channelNameText, 6);
        viewIdMap.put(R.id.backButton, 7);
        viewIdMap.put(R.id.searchInput, 8);
    }
}
