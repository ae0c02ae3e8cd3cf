/*
 * Exposes the playback screen's player view and holds the VodViewModel passed as variable 1.
 * Unlike the other bindings here, setVariable stores the model without marking it dirty or
 * requesting a rebind. The only dirty bit is 1, which executeBindings clears.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britetro.nexatv.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import playback.VodViewModel;

/**
 * Binding of the layout vod: the player view, and the view model in variable 1, which nothing in
 * the layout reads.
 */
public class VodBinding extends ViewDataBinding {

    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.playerView, 1);
    }

    public final StyledPlayerView playerView;

    protected VodViewModel viewModel;

    private long dirtyFlags = -1L;

    public VodBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root and the player view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private VodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.playerView = (StyledPlayerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 != variableId) {
            return false;
        }
        // The cast is unchecked, so a value that isn't a VodViewModel throws ClassCastException.
        this.viewModel = (VodViewModel) variable;
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used; it is set here and cleared in executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
