/*
 * Supplies BaseFragment with the general_settings layout, binding variable 1 and a
 * SettingsViewModel.
 */
package generalsettings;

import base.BaseFragment;
import databinding.GeneralSettingsBinding;
import com.britetro.nexatv.R;
import settings.SettingsViewModel;
import factory.ViewModelFactory;

import androidx.lifecycle.ViewModelProviders;

/**
 * The general settings page: it shows its title.
 */
public class GeneralSettingsFragment extends BaseFragment<GeneralSettingsBinding, SettingsViewModel> {

    ViewModelFactory viewModelFactory;

    @Override
    public int getBindingVariable() {
        // 1 is the id that GeneralSettingsBinding.setVariable accepts.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.general_settings;
    }

    @Override
    public SettingsViewModel getViewModel() {
        // Gets the SettingsViewModel scoped to this fragment, which viewModelFactory creates on
        // the first request.
        return ViewModelProviders.of(this, viewModelFactory).get(SettingsViewModel.class);
    }
}
