package base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dagger.android.AndroidInjection;

/**
 * Base of the screens: injects the activity (its view-model factory), inflates its data-binding layout,
 * creates its view model and binds it as the layout's variable.
 */
public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel> extends AppCompatActivity {

    private T viewDataBinding;
    private V viewModel;

    /** The layout's id of the view-model variable. */
    public abstract int getBindingVariable();

    public abstract int getLayoutId();

    /** Called once in onCreate, after injection and before the subclass's own onCreate code. */
    public abstract V createViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // dagger-android injects before super.onCreate, where restored fragments may already reach
        // injected members.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Runs after injection, so createViewModel can use the injected factory.
        viewModel = createViewModel();
        viewDataBinding.setVariable(getBindingVariable(), viewModel);
        // Lets LiveData expressions in the layout observe with this activity's lifecycle.
        viewDataBinding.setLifecycleOwner(this);
        // Applies the bindings now rather than on the next frame, so the first draw shows bound
        // values.
        viewDataBinding.executePendingBindings();
    }

    public T getViewDataBinding() {
        return viewDataBinding;
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public boolean hasPermission(String permission) {
        // Below Android 6.0 permissions are granted at install, so this is always true there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionsSafely(String[] permissions, int requestCode) {
        // Below 6.0 nothing is requested and onRequestPermissionsResult is never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode);
        }
    }
}
