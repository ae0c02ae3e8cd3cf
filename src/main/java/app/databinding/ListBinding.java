/*
 * Binds the list screen's views to the loading flag of a ListViewModel: while the flag is true the
 * list container shows and the RecyclerView is hidden, and when it is false the reverse holds.
 * Setting the view model, invalidating, and a change of the observed ObservableBoolean each OR a
 * bit into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock, registers the current loading observable again, and applies both visibilities in
 * one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ListViewModel;
import com.britetro.nexatv.R;

public class ListBinding extends ListBaseBinding {

    /**
     * Maps the layout ids of views that no expression touches to the array slots that mapBindings
     * fills; the constructor turns slot 3 into the content frame and slot 4 into the empty image.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 3);
        sViewsWithIds.put(R.id.imageView, 4);
    }

    // views
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout listContainer;
    // dirty flag
    private long mDirtyFlags = -1;

    public ListBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root layout, 1 the RecyclerView and 2 the list container, with 3
        // and 4 coming from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is kept for the loading-state observable that
        // executeBindings registers.
        super(bindingComponent, root, 1
                , (ImageView) bindings[4]
                , (FrameLayout) bindings[3]
                , (RecyclerView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag each bound view carried so that mapBindings could find it.
        this.rootLayout.setTag(null);
        this.listContainer = (ConstraintLayout) bindings[2];
        this.listContainer.setTag(null);
        this.itemList.setTag(null);

        setRootTag(root);
        // Schedules the first bind so the views get a visibility even before a view model is set;
        // with no view model the loading flag reads as false.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            case 0: {
                // Local field 0 is the loading ObservableBoolean registered through
                // updateRegistration(0, ...).
                return onChangeViewModelState((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelState(ObservableBoolean ViewModelState, int fieldId) {
        // Only fieldId 0, the whole-value change an observable reports when it is set, marks bit
        // 0x1 dirty; any other id returns false, so no rebind is requested.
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

        // Only variable id 1 is accepted; returning false tells the caller that the id does not
        // belong to this layout.
        if (1 == variableId) {
            setViewModel((ListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, leaving only the full-refresh bit 0x4,
            // which the 0x7 mask in executeBindings includes.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set; the initial -1 sets every bit, so this is true until
        // the first executeBindings runs.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(ListViewModel variable) {

        this.viewModel = variable;
        synchronized (this) {
            // Bit 0x2 marks the view model as replaced; notifyPropertyChanged informs observers of
            // variable id 1, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the same lock the setters use means a change
            // that arrives during binding sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bindings
        ListViewModel viewModel = this.viewModel;
        // evaluator
        ObservableBoolean viewModelState = null;
        int listContainerViewGoneViewVisible0 = 0;
        int viewModelStateIsLoadingViewVisibleViewGone = 0;
        boolean viewModelIsLoading = false;
        // runtime evaluation
        if ((dirtyFlags & 0x7L) != 0) {


            // A null view model leaves the observable null, which drops the registration of local
            // field 0 and treats the screen as not loading.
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
            listContainerViewGoneViewVisible0 = viewModelIsLoading ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: loading true gives listContainer VISIBLE and itemList GONE; loading false
            // gives GONE and VISIBLE.
            this.listContainer.setVisibility(viewModelStateIsLoadingViewVisibleViewGone);
            this.itemList.setVisibility(listContainerViewGoneViewVisible0);
        }
    }

}
