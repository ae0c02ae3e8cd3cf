/*
 * Sets a fixed setup order for fragments: injection first, the view model in onCreate, the binding
 * inflated in onCreateView, and the view model bound in onViewCreated. Because injection runs
 * before onCreate, getViewModel can use injected fields such as a view-model factory. getBinding
 * is null until onCreateView has run.
 */
package base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import dagger.android.support.AndroidSupportInjection;

/**
 * Base of the fragments: injected on attach, view model from getViewModel in onCreate, data-binding layout
 * inflated in onCreateView and bound to the view model before the subclass's onViewCreated code.
 */
public abstract class BaseFragment<T extends ViewDataBinding, V extends BaseViewModel> extends Fragment {

    private T viewDataBinding;
    private V viewModel;

    public abstract int getBindingVariable();

    public abstract int getLayoutId();

    public abstract V getViewModel();

    @Override
    public void onAttach(Context context) {
        // Injecting before super.onAttach fills the injected fields before anything in the
        // fragment's creation reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return viewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewDataBinding.setVariable(getBindingVariable(), viewModel);
        // The view's lifecycle owner is used rather than the fragment, so LiveData observed by the
        // bindings stops when the view is destroyed, even while the fragment itself lives on.
        viewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        // Applies the bindings at once, so the values are already on screen when the subclass's
        // onViewCreated code runs after super.
        viewDataBinding.executePendingBindings();
    }

    public T getBinding() {
        return viewDataBinding;
    }
}
