/*
 * Connects the login screen layout to an IntroViewModel. The constructor maps 8 views, forwards
 * submit clicks to the model's submit() and calls invalidateAll. setViewModel sets bit 0x1 and
 * requests a rebind. executeBindings reads and clears the flags under the lock, then, when either
 * bit is set, checks the code-mode switch from the data manager's stored mode.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.CompoundButtonHelper;

import com.britetro.nexatv.R;
import com.britetro.nexatv.ui.intro.IntroViewModel;

/**
 * Binding of activity_intro, in the form the data-binding processor generates: the login form, the code-mode
 * switch checked from the stored mode, and the submit button calling viewModel.submit().
 */
public class ActivityIntroBinding extends ViewDataBinding {

    /**
     * Views that have ids but no binding expression, at slots 3 to 7.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 come from the layout's binding tags.
        sViewsWithIds.put(R.id.usernameInput, 3);
        sViewsWithIds.put(R.id.passwordInput, 4);
        sViewsWithIds.put(R.id.showPasswordCheck, 5);
        sViewsWithIds.put(R.id.macAddressText, 6);
        sViewsWithIds.put(R.id.messageText, 7);
    }

    public final SwitchCompat codeModeSwitch;
    public final Button submitButton;
    public final EditText usernameInput;
    public final EditText passwordInput;
    public final CheckBox showPasswordCheck;
    public final TextView macAddressText;
    public final TextView messageText;
    private IntroViewModel viewModel;
    private long mDirtyFlags = -1;

    public ActivityIntroBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0, the switch at 1, the submit button at 2, then the five id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.codeModeSwitch = (SwitchCompat) bindings[1];
        this.codeModeSwitch.setTag(null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        this.usernameInput = (EditText) bindings[3];
        this.passwordInput = (EditText) bindings[4];
        this.showPasswordCheck = (CheckBox) bindings[5];
        this.macAddressText = (TextView) bindings[6];
        this.messageText = (TextView) bindings[7];
        // android:onClick="@{() -> viewModel.submit()}"
        this.submitButton.setOnClickListener(v -> {
            // Copied into a local so the null check and the call see the same model.
            IntroViewModel model = this.viewModel;
            if (model != null) {
                model.submit();
            }
        });
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setViewModel((IntroViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(IntroViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so changes made during this
            // pass schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IntroViewModel viewModel = this.viewModel;
        // Stays false when there is no view model, so the switch stays unchecked until a model is
        // set.
        boolean codeMode = false;
        // 0x3 covers both the new-model bit and the invalidate-all bit, and either one re-reads
        // the mode; for example, invalidateAll sets 0x2, and 0x2 & 0x3 = 2, which is nonzero, so
        // the switch is updated.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.getDataManager().isActivationCodeMode()
            if (viewModel != null) {
                // Read once per pass; nothing observes the stored mode, so a later change reaches
                // the switch only on the next rebind.
                codeMode = viewModel.getDataManager().isActivationCodeMode();
            }
            // android:checked="@{viewModel.dataManager.activationCodeMode}"
            CompoundButtonHelper.setCheckedIfDiffers(this.codeModeSwitch, codeMode);
        }
    }
}
