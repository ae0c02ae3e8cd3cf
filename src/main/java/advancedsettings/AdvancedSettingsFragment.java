/*
 * Shows the advanced_settings layout bound to a SettingsViewModel, fetched from ViewModelProviders
 * with the injected factory.
 */
package advancedsettings;

import base.BaseFragment;
import databinding.AdvancedSettingsBinding;
import com.britetro.nexatv.R;
import settings.SettingsViewModel;
import factory.ViewModelFactory;

import androidx.lifecycle.ViewModelProviders;

/**
 * The advanced settings page: it shows its title.
 */
public class AdvancedSettingsFragment extends BaseFragment<AdvancedSettingsBinding, SettingsViewModel> {

    /**
     * Set by AdvancedSettingsFragmentInjector. BaseFragment injects in onAttach, before onCreate
     * calls getViewModel, so the field is filled when it is read.
     */
    ViewModelFactory viewModelFactory;

    @Override
    public int getBindingVariable() {
        // 1 is the view-model variable's id, the one DataBinderMapperImpl names viewModel.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.advanced_settings;
    }

    @Override
    public SettingsViewModel getViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(SettingsViewModel.class);
    }
}
