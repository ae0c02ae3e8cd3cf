/*
 * Gives the player settings screen its four spinners, found by view id, and its root layout. The
 * layout has no binding expressions, so setVariable only reports whether the id is 1 and drops the
 * value, and executeBindings just clears the dirty flags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britetro.nexatv.R;

/**
 * Binding of the player_settings layout, in the form the data-binding processor generates: the four
 * spinners by id; the view model is variable 1, which no expression reads.
 */
public class PlayerSettingsBinding extends ViewDataBinding {

    /**
     * The four spinners take slots 1 to 4, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stalkerSpinner, 1);
        sViewsWithIds.put(R.id.portalSpinner, 2);
        sViewsWithIds.put(R.id.dPortalSpinner, 3);
        sViewsWithIds.put(R.id.m3uSpinner, 4);
    }

    public final Spinner stalkerSpinner;
    public final Spinner portalSpinner;
    public final Spinner dPortalSpinner;
    public final Spinner m3uSpinner;

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public PlayerSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus the four spinners.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PlayerSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.stalkerSpinner = (Spinner) bindings[1];
        this.portalSpinner = (Spinner) bindings[2];
        this.dPortalSpinner = (Spinner) bindings[3];
        this.m3uSpinner = (Spinner) bindings[4];
        // Slot 0 is cast to LinearLayout, so the layout's root must be one.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts variable 1 without storing it and returns false for any other id.
        return 1 == variableId;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
