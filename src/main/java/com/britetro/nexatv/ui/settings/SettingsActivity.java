/*
 * Hosts the settings pages behind a navigation drawer: the general page is shown on creation, and
 * each drawer item replaces the fragment in layout_fragment with a new instance of its page.
 * androidInjector returns the injected DispatchingAndroidInjector so that the hosted fragments can
 * be injected through Dagger.
 */
package com.britetro.nexatv.ui.settings;

import com.britetro.nexatv.R;

import app.databinding.NavigationBaseBinding;

import factory.ViewModelFactory;

import base.BaseActivity;

import settings.SettingsViewModel;

import settings.PlayerSettingsFragment;
import generalsettings.GeneralSettingsFragment;
import advancedsettings.AdvancedSettingsFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

public class SettingsActivity extends BaseActivity implements HasAndroidInjector {

    /**
     * Set through SettingsInjector before createViewModel uses it.
     */
    ViewModelFactory viewModelFactory;

    /**
     * Set through SettingsInjector; androidInjector returns it to the fragments that request
     * injection.
     */
    DispatchingAndroidInjector<Object> androidInjector;

    NavigationBaseBinding binding;
    SettingsViewModel viewModel;

    @Override
    public SettingsViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingsViewModel.class);
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.navigation_base;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (NavigationBaseBinding) getViewDataBinding();
        setupNavigation();
    }

    private void setupNavigation() {
        showFragment(new GeneralSettingsFragment());
        // Each selection builds a new fragment, so a page does not keep its earlier state when the
        // user switches back to it.
        binding.navigationView.setNavigationItemSelectedListener(item -> {
            Fragment fragment = null;
            int id = item.getItemId();
            if (id == R.id.nav_general) {
                fragment = new GeneralSettingsFragment();
            } else if (id == R.id.nav_advanced) {
                fragment = new AdvancedSettingsFragment();
            } else if (id == R.id.nav_player) {
                fragment = new PlayerSettingsFragment();
            }
            // The return value tells the NavigationView whether to show the item as selected. An
            // unmatched id yields null and false, leaving both the current page and the selection
            // as they were.
            return showFragment(fragment);
        });
    }

    private boolean showFragment(Fragment fragment) {
        if (fragment != null) {
            // commit schedules the replacement on the fragment manager rather than running it
            // immediately.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_fragment, fragment)
                    .commit();
            return true;
        }
        return false;
    }
}
